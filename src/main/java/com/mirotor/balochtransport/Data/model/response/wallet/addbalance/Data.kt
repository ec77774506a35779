/*
 * Carries only a redirectTo string in the add-balance response.
 */
package com.mirotor.balochtransport.Data.model.response.wallet.addbalance

data class Data(
    val redirectTo: String
)
