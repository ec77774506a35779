/*
 * Holds a single status string as an immutable data class value.
 */
package com.mirotor.balochtransport.Data.model.response.auth

data class AccountStatus(
    val status: String
)
