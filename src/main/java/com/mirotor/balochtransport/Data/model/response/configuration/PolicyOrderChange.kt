/*
 * Change policy record, with the same five fields as Policy.
 */
package com.mirotor.balochtransport.Data.model.response.configuration

data class PolicyOrderChange(
    val created_at: String,
    val id: Int,
    val picture: String,
    val type: String,
    val updated_at: String
)
