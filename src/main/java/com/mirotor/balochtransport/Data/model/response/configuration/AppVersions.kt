/*
 * Holds each platform's version string and app link, plus one shared description.
 */
package com.mirotor.balochtransport.Data.model.response.configuration

data class AppVersions(
    val android_app_url: String,
    val android_version: String,
    val description: String,
    val ios_app_url: String,
    val ios_version: String
)
