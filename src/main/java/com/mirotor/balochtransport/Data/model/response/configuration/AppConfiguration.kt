/*
 * Top of the configuration response: a status string wrapping the Data payload.
 */
package com.mirotor.balochtransport.Data.model.response.configuration

data class AppConfiguration(
    val `data`: Data,
    val status: String
)
