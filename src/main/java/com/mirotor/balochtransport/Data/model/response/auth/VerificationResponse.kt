/*
 * Two-string reply: a status and a message, with no further payload.
 */
package com.mirotor.balochtransport.Data.model.response.auth

import androidx.annotation.Keep

@Keep
data class VerificationResponse(
    val status: String,
    val message: String
)
