package com.mirotor.balochtransport.Data.model.response.search

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A city that buses leave from or go to; code is what the search sends.
 */
@Keep
@Parcelize
data class SearchData(
    val name: String,
    val code: String
) : Parcelable
