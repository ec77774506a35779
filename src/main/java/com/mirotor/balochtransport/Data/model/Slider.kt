/*
 * Wraps one mutable image_url string; @Keep shields it from code shrinking.
 */
package com.mirotor.balochtransport.Data.model

import androidx.annotation.Keep

@Keep
data class Slider(
    var image_url: String,
)
