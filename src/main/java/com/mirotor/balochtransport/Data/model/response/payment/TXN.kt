package com.mirotor.balochtransport.Data.model.response.payment

import androidx.annotation.Keep
import u7.c_2

/**
 * Both values are nullable strings; an absent token or redirect stays null.
 */
@Keep
data class TXN(
    @field:c_2("token") var token: String?,
    @field:c_2("redirect") var redirect: String?
)
