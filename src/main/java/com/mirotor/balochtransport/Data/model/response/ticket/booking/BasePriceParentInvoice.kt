/*
 * Holds one named invoice line with a String value and an Int is_show field; Parcelize makes it
 * passable between Android components.
 */
package com.mirotor.balochtransport.Data.model.response.ticket.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasePriceParentInvoice(
    val is_show: Int,
    val name: String,
    val value: String
): Parcelable
