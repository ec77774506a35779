package com.mirotor.balochtransport.Data.model.response.payment

import androidx.annotation.Keep
import u7.c_2

@Keep
data class PaymentMethod(
    @field:c_2("fop") var fop: String?,
    @field:c_2("gateway") var gateway: String?,
    @field:c_2("label") var label: String?,
    @field:c_2("icon") var icon: String?,
    @field:c_2("is_enabled") var isEnabled: Int? = 0,
    @field:c_2("status_title") var statusTitle: String?,
    @field:c_2("status_subtitle") var statusSubtitle: String?,
    @field:c_2("status_description") var statusDescription: String?
)
