/*
 * Wraps a single picture string in a data class marked @Keep.
 */
package com.mirotor.balochtransport.Data.model.response

import androidx.annotation.Keep

@Keep
data class Policy(
    val picture: String
)
