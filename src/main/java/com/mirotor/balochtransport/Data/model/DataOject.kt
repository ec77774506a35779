/*
 * Four string fields default to empty; only token_expired rejects null.
 */
package com.mirotor.balochtransport.Data.model

data class DataOject(
    val email_verified_at : String? = "",
    val phone_verified_at : String? = "",
    val access_token : String? = "",
    val token_expired : String = "",
)
