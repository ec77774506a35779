/*
 * Holds only two strings: a status and a message.
 */
package com.mirotor.balochtransport.Data.model.response.ticket.refund

data class RefundResponse(
    val status: String,
    val message: String
)
