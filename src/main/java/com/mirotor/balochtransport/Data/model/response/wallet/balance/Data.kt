/*
 * Holds a wallet balance as text, nested inside WalletBalance responses.
 */
package com.mirotor.balochtransport.Data.model.response.wallet.balance

data class Data(
        val balance: String
)
