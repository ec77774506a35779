/*
 * Carries one seat number as a String, whereas BookedSeat stores seat_number as an Int.
 */
package com.mirotor.balochtransport.Data.model.response.ticket

data class SelectBookedSeat(
    val seat_number: String
)
