/*
 * Describes one popup entry, where property names equal the JSON keys and no field is nullable.
 */
package com.mirotor.balochtransport.Data.model.response.popup

data class Data(
    val `created_at`: String,
    val description: String,
    val `from_date`: String,
    val id: Int,
    val image: String,
    val title: String,
    val `to_date`: String,
    val `updated_at`: String
)
