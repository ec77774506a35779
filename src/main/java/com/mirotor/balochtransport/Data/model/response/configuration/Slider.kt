/*
 * Holds a single picture string for one slider entry, nothing else.
 */
package com.mirotor.balochtransport.Data.model.response.configuration

data class Slider(
    val picture: String
)
