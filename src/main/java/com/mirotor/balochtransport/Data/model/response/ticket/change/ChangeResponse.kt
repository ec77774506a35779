/*
 * Holds a status string, a message string and a value of type Data.
 */
package com.mirotor.balochtransport.Data.model.response.ticket.change

data class ChangeResponse(
    val `data`: Data,
    val message: String,
    val status: String
)
