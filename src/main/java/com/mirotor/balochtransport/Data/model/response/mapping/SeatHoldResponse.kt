/*
 * Holds the reply to a seat hold as non-null status and message strings.
 */
package com.mirotor.balochtransport.Data.model.response.mapping

import androidx.annotation.Keep

@Keep
data class SeatHoldResponse(
    var status: String,
    var message:String
)
