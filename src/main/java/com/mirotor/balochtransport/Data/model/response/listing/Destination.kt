/*
 * Parcelable code-and-name pair; @Keep stops shrinking from renaming or removing its fields.
 */
package com.mirotor.balochtransport.Data.model.response.listing

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Destination(
    val Code: String,
    val Name: String
) : Parcelable
