/*
 * Wraps a transaction-start reply; the JSON key data fills the TXN property, and every field is
 * nullable.
 */
package com.mirotor.balochtransport.Data.model.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentInitTXNResponse(
    @SerializedName("data")
    var TXN: TXN?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("message")
    var message: String?
)
