/*
 * Wraps a payment-method list response, where the JSON key data maps to methods next to status and
 * message strings, all nullable.
 */
package com.mirotor.balochtransport.Data.model.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentMethodResponse(
    @field:SerializedName("data") var methods: List<PaymentMethod>?,
    @field:SerializedName("status") var status: String?,
    @field:SerializedName("message") var message: String?
)
