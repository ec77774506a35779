/*
 * The list that getLocations returns, which BusSearchCityActivity filters and shows, with its
 * status string.
 */
package com.mirotor.balochtransport.Data.model.response.search

import androidx.annotation.Keep

@Keep
data class SearchResponse(
    val data: List<SearchData>,
    val status: String
)
