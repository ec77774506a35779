/*
 * Wraps a list of Terminal entries together with a status String; @Keep preserves the field names.
 */
package com.mirotor.balochtransport.Data.model.response.terminal

import androidx.annotation.Keep

@Keep
data class TerminalResponse(
    val `data`: List<Terminal>,
    val status: String
)
