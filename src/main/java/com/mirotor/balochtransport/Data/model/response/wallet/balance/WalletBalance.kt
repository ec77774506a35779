/*
 * Pairs the wallet balance Data with the response's status string.
 */
package com.mirotor.balochtransport.Data.model.response.wallet.balance

data class WalletBalance(
        val data: Data,
        val status: String
)
