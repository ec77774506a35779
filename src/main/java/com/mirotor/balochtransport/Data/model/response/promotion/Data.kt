package com.mirotor.balochtransport.Data.model.response.promotion

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One promotion; handed to its detail screen as the "promotion" argument.
 */
@Keep
@Parcelize
data class Data(
    val id: Int,
    val title: String,
    val description: String,
    val image: String
) : Parcelable
