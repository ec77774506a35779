/*
 * Holds a message and a status string; @Keep keeps the class through code shrinking.
 */
package com.mirotor.balochtransport.Data.model.response

import androidx.annotation.Keep

@Keep
data class FeedbackResponse(
    val message: String,
    val status: String
)
