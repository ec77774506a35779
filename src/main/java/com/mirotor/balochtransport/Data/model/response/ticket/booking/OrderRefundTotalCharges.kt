/*
 * Holds a named refund-total line whose value is a String, shaped like BasePriceParentInvoice and
 * made Parcelable through Parcelize.
 */
package com.mirotor.balochtransport.Data.model.response.ticket.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderRefundTotalCharges(
    val is_show: Int,
    val name: String,
    val value: String
):Parcelable
