/*
 * Holds a seat-list reply as a list of Seat entries plus a status string.
 */
package com.mirotor.balochtransport.Data.model.response.mapping

import androidx.annotation.Keep

@Keep
data class BusSeatResponse(
    val data: List<Seat>,
    val status: String
)
