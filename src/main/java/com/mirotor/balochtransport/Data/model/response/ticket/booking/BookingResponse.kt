/*
 * Wraps a list of Booking entries with a status String; @Keep keeps the class and its fields from
 * being shrunk away.
 */
package com.mirotor.balochtransport.Data.model.response.ticket.booking

import androidx.annotation.Keep

@Keep
data class BookingResponse(
    val `data`: List<Booking>,
    val status: String
)
