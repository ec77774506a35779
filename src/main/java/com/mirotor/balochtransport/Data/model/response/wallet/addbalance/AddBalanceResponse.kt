/*
 * Pairs the add-balance Data payload with a status and a message.
 */
package com.mirotor.balochtransport.Data.model.response.wallet.addbalance

data class AddBalanceResponse(
    val data: Data,
    val status: String,
    val message: String,
)
