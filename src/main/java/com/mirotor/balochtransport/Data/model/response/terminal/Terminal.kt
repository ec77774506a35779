/*
 * Holds a terminal's id, name and departure time, which is kept as a String; Parcelize generates
 * the Parcelable code.
 */
package com.mirotor.balochtransport.Data.model.response.terminal

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Terminal(
    val id: Int,
    val name: String,
    val departureTime: String
):Parcelable
