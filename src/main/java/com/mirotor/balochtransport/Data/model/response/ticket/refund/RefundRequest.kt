/*
 * Bundles five strings: user id, seats, invoice number, app and device.
 */
package com.mirotor.balochtransport.Data.model.response.ticket.refund

data class RefundRequest(
    val user_id: String,
    val seats: String,
    val invoice_number: String,
    val app: String,
    val device: String
)
