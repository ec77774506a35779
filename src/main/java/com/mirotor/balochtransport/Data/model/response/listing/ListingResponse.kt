/*
 * Wraps the list of ListingData segments with a status string; not Parcelable.
 */
package com.mirotor.balochtransport.Data.model.response.listing

import androidx.annotation.Keep

@Keep
data class ListingResponse(
    val data: List<ListingData>,
    val status: String
)
