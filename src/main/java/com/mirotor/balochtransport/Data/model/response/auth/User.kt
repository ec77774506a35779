package com.mirotor.balochtransport.Data.model.response.auth

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user as the profile endpoint sends it; stored as JSON under the "user" preference.
 */
@Keep
@Parcelize
data class User(
    val id: Int,
    val first_name: String?,
    val last_name: String?,
    val email: String?,
    val phone: String?,
    val nic: String?,
    val gender: String?,
    val street: String?,
    val city: String?,
    val region: String?,
    val zip: String?,
    val subscription: Int
) : Parcelable
