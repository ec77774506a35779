/*
 * Holds one transaction record, with amounts, balance and timestamps kept as strings and ids as
 * integers.
 */
package com.mirotor.balochtransport.Data.model.response.transaction

data class Data(
    val amount: String,
    val balance: String,
    val app: String,
    val created_at: String,
    val description: String,
    val device: String,
    val gateway: String,
    val id: Int,
    val invoice_id: String,
    val payment_method: String,
    val txn_log: Any,
    val txn_ref_no: String,
    val txn_status: String,
    val txn_type: String,
    val updated_at: String,
    val user_id: Int
)
