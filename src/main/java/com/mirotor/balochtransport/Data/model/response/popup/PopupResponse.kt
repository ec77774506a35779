/*
 * Wraps a popup response as a list of Data entries and a status string.
 */
package com.mirotor.balochtransport.Data.model.response.popup

data class PopupResponse(
    val `data`: List<Data>,
    val status: String
)
