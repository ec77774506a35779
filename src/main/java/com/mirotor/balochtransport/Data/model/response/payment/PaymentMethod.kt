/*
 * Describes one payment option as Gson reads it from JSON, with each property bound to the
 * snake_case key named in its annotation.
 */
package com.mirotor.balochtransport.Data.model.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and isEnabled is an Int rather than a Boolean, defaulting to 0 when the
 * object is built in Kotlin.
 */
@Keep
data class PaymentMethod(
    @field:SerializedName("fop") var fop: String?,
    @field:SerializedName("gateway") var gateway: String?,
    @field:SerializedName("label") var label: String?,
    @field:SerializedName("icon") var icon: String?,
    @field:SerializedName("is_enabled") var isEnabled: Int? = 0,
    @field:SerializedName("status_title") var statusTitle: String?,
    @field:SerializedName("status_subtitle") var statusSubtitle: String?,
    @field:SerializedName("status_description") var statusDescription: String?
)
