/*
 * Envelope that pairs one User record with the status string of its reply.
 */
package com.mirotor.balochtransport.Data.model.response.profile

import androidx.annotation.Keep
import com.mirotor.balochtransport.Data.model.response.auth.User

@Keep
data class ProfileResponse(
    val data: User,
    val status: String
)
