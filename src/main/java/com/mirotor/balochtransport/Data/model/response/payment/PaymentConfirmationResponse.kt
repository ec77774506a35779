/*
 * Wraps a payment-confirmation reply; Gson maps the JSON key data to confirmation, and all three
 * fields may be null.
 */
package com.mirotor.balochtransport.Data.model.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentConfirmationResponse(
    @SerializedName("data")
    var confirmation: Confirmation?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("message")
    var message: String?)
