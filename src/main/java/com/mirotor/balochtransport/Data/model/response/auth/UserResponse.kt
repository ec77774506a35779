/*
 * Envelope that pairs one User record with the server's status string.
 */
package com.mirotor.balochtransport.Data.model.response.auth

import androidx.annotation.Keep

@Keep
data class UserResponse(
    val data: User,
    val status: String
)
