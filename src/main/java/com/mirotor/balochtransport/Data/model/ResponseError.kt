/*
 * Gson fills this from the JSON keys status, message and data, nesting data as a DataOject.
 */
package com.mirotor.balochtransport.Data.model

import com.google.gson.annotations.SerializedName

data class ResponseError(
    @SerializedName("status")
    val status : String,
    @SerializedName("message")
    val message : String,
    @SerializedName("data")
    val data : DataOject,
)
