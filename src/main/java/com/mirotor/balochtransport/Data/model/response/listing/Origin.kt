/*
 * Parcelable code-and-name pair shaped like Destination, used as ListingData's Origin field.
 */
package com.mirotor.balochtransport.Data.model.response.listing

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Origin(
    val Code: String,
    val Name: String
) : Parcelable
