/*
 * Holds a token and a redirect string that Gson reads from JSON, and either may be null.
 */
package com.mirotor.balochtransport.Data.model.response.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TXN(
    @field:SerializedName("token") var token: String?,
    @field:SerializedName("redirect") var redirect: String?
)
