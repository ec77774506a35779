/*
 * Bundles a DataOject with message and status strings; @Keep preserves it during shrinking.
 */
package com.mirotor.balochtransport.Data.model.response.auth

import androidx.annotation.Keep
import com.mirotor.balochtransport.Data.model.DataOject

@Keep
data class LoginResponse(
    val data: DataOject,
    val message: String,
    val status: String
)
