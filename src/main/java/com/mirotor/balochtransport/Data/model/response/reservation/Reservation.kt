/*
 * Holds one reservation record: its route and terminals, dates and times, seats, payment and
 * invoice details, the prices as strings and the nested charge and refund objects. @Parcelize
 * generates the Parcelable code, so an instance can travel in an Intent or Bundle, and @Keep stops
 * shrinkers from removing or renaming the class.
 */
package com.mirotor.balochtransport.Data.model.response.reservation

import android.os.Parcelable
import androidx.annotation.Keep
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BasePriceParentInvoice
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BookedSeat
import com.mirotor.balochtransport.Data.model.response.ticket.booking.OrderChangeCharges
import com.mirotor.balochtransport.Data.model.response.ticket.booking.OrderRefundTotalCharges
import com.mirotor.balochtransport.Data.model.response.ticket.booking.TotalNetAmount
import com.mirotor.balochtransport.Data.model.response.ticket.booking.TotalPriceRefundToWallet
import kotlinx.parcelize.Parcelize

/**
 * Every price and discount field is a String, so callers must parse it before doing any
 * arithmetic. The defaults on invoice_type, order_note and parent_invoice apply only when a Kotlin
 * caller omits those arguments, and the fields can still hold null. isCashbackOffer is nullable
 * but has no default, so every constructor call must pass it.
 */
@Keep
@Parcelize
data class Reservation(
    val app: String,
    val arrival_date: String,
    val arrival_terminal: String,
    val arrival_time: String,
    val base_price: String,
    val base_price_parent_invoice: BasePriceParentInvoice,
    val booked_seats: List<BookedSeat>,
    val booking_status: String,
    val created_at: String,
    val departure_date: String,
    val departure_terminal: String,
    val departure_time: String,
    val destination: String,
    val destination_code: String,
    val device: String,
    val discount: String,
    val fop: String,
    val fopTitle: String,
    val id: Int,
    val invoice_number: String,
    val invoice_status: String,
    val invoice_type: String? = "",
    val isOrderChangeButtonShow: Int,
    val isOrderRefundButtonShow: Int,
    val order_change_charges: OrderChangeCharges,
    val order_note: String? = "",
    val order_refund_total_charges: OrderRefundTotalCharges,
    val origin: String,
    val origin_code: String,
    val parent_invoice: String? = "",
    val per_seat_price: String,
    val seats: String,
    val service_charges: String,
    val stops: Int,
    val taxes: String,
    val total_net_amount: TotalNetAmount,
    val total_price: String,
    val total_price_actual: String,
    val total_price_refund_to_wallet: TotalPriceRefundToWallet,
    val updated_at: String,
    val user_id: Int,
    val isCashbackOffer: Boolean?
) : Parcelable
