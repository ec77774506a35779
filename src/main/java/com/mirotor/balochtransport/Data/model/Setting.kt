/*
 * Eight required string fields; @Keep stops shrinkers from removing or renaming the class.
 */
package com.mirotor.balochtransport.Data.model

import androidx.annotation.Keep

@Keep
data class Setting(
    val favicon: String,
    val fb_url: String,
    val id: String,
    val linked_url: String,
    val logo: String,
    val maincolor: String,
    val sitename: String,
    val twitter_url: String
)
