/*
 * Two-string reply: a status and a message, carrying no User data.
 */
package com.mirotor.balochtransport.Data.model.response.profile

import androidx.annotation.Keep

@Keep
data class UpdateProfileResponse(
    val status: String,
    val message: String
)
