package com.mirotor.balochtransport.Data.model.response.payment

import androidx.annotation.Keep
import u7.c_2

/**
 * The "data" key maps to methods; every field is nullable, so an absent list arrives as null.
 */
@Keep
data class PaymentMethodResponse(
    @field:c_2("data") var methods: List<PaymentMethod>?,
    @field:c_2("status") var status: String?,
    @field:c_2("message") var message: String?
)
