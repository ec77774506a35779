/*
 * Bundles a DataOject with status and message, which, unlike data, are reassignable vars.
 */
package com.mirotor.balochtransport.Data.model.response.auth

import androidx.annotation.Keep
import com.mirotor.balochtransport.Data.model.DataOject

@Keep
data class RegistrationResponse(
    val data: DataOject,
    var status: String,
    var message: String
)
