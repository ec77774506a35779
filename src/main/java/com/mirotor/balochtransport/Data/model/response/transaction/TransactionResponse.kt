/*
 * Wraps a list of transaction records with a status string.
 */
package com.mirotor.balochtransport.Data.model.response.transaction

data class TransactionResponse(
    val data: List<Data>,
    val status: String
)
