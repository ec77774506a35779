/*
 * One policy record: numeric id, with type, picture, created_at and updated_at as strings.
 */
package com.mirotor.balochtransport.Data.model.response.configuration

data class Policy(
    val created_at: String,
    val id: Int,
    val picture: String,
    val type: String,
    val updated_at: String
)
