package com.mirotor.balochtransport.Data.model.response.payment

import androidx.annotation.Keep
import u7.c_2

/**
 * The "data" key maps to TXN; nulls cover a missing or empty payload.
 */
@Keep
data class PaymentInitTXNResponse(
    @c_2("data")
    var TXN: TXN?,
    @c_2("status")
    var status: String?,
    @c_2("message")
    var message: String?
)
