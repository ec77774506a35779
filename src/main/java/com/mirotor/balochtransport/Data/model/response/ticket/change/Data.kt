package com.mirotor.balochtransport.Data.model.response.ticket.change

/**
 * The change token that the next reservation sends as ticketChangeToken.
 */
data class Data(
    val token: String
)
