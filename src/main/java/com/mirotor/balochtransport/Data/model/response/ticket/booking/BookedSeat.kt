/*
 * Describes one seat within a booking, linked by booking_id, with its fare, discount, refund
 * figures, gender, status and timestamps; Parcelize generates its Parcelable implementation.
 */
package com.mirotor.balochtransport.Data.model.response.ticket.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * base_fare and discount are Strings while fare, refund_amount and refund_charges are Ints, so
 * arithmetic across them needs a conversion first.
 */
@Parcelize
data class BookedSeat(
    val base_fare: String,
    val booking_id: Int,
    val created_at: String,
    val discount: String,
    val fare: Int,
    val gender: String,
    val id: Int,
    val refund_amount: Int,
    val refund_charges: Int,
    val seat_code: Int,
    val seat_number: Int,
    val status: String,
    val updated_at: String
):Parcelable
