package com.mirotor.balochtransport.Data.model.response.promotion

import androidx.annotation.Keep

/**
 * Kotlin callers read the list as getData(), so it is a function rather than a property.
 */
@Keep
class PromotionResponse(private val data: List<Data>, val status: String) {
    /**
     * Returns the held list itself; the private data gets no getter of its own.
     */
    fun getData(): List<Data> = data
}
