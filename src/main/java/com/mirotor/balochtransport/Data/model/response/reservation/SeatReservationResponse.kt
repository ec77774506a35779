package com.mirotor.balochtransport.Data.model.response.reservation

import androidx.annotation.Keep

/**
 * Answer to a seat reservation: the new unpaid invoice.
 */
@Keep
data class SeatReservationResponse(
    val data: Reservation?,
    val message: String,
    val status: String
)
