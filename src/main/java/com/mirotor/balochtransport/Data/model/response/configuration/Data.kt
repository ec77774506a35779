/*
 * Payload of the configuration response: user account status, wallet balance as a string, app
 * versions, four policy records, sliders and the calendar days range, also a string.
 */
package com.mirotor.balochtransport.Data.model.response.configuration

data class Data(
    val user_account_status: Int,
    val user_wallet_balance: String,
    val appVersions: AppVersions,
    val policy: Policy,
    val policyOrderBooking: PolicyOrderBooking,
    val policyOrderChange: PolicyOrderChange,
    val policyOrderRefund: PolicyOrderRefund,
    val sliders: List<Slider>,
    val calenderDaysRange: String,

)
