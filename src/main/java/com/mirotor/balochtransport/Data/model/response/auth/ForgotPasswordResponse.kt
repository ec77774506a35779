/*
 * Pairs message and status strings with a DataOject, all read-only, kept under @Keep.
 */
package com.mirotor.balochtransport.Data.model.response.auth

import androidx.annotation.Keep
import com.mirotor.balochtransport.Data.model.DataOject

@Keep
data class ForgotPasswordResponse(
    val message: String,
    val status: String,
    val dataOject: DataOject

)
