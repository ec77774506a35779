package com.mirotor.balochtransport.Data.model.response.payment

import androidx.annotation.Keep
import u7.c_2

/**
 * The "data" key maps to confirmation; every field is nullable, so a missing key yields null.
 */
@Keep
data class PaymentConfirmationResponse(
    @c_2("data")
    var confirmation: Confirmation?,
    @c_2("status")
    var status: String?,
    @c_2("message")
    var message: String?)
