/*
 * Holds a named change-charge line whose value is a String, with the same is_show/name/value shape
 * as the other invoice lines.
 */
package com.mirotor.balochtransport.Data.model.response.ticket.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderChangeCharges(
    val is_show: Int,
    val name: String,
    val value: String
):Parcelable
