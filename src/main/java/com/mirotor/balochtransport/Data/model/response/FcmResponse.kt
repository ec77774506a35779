/*
 * Carries two strings, status and message, as an immutable value holder.
 */
package com.mirotor.balochtransport.Data.model.response

data class FcmResponse(
    val status: String,
    val message: String
)
