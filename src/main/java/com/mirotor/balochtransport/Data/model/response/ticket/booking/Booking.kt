/*
 * Holds one booked-ticket record and moves it across Android Parcel boundaries with hand-written
 * Parcelable code. writeToParcel flattens every field in declaration order. Nested objects write
 * themselves inline, and the seat list is preceded by its size. The CREATOR reads the same
 * sequence back in the same order. A Parcel carries no field names, so the write order and the
 * read order form a single contract: adding, removing or moving a field needs the same change in
 * both places, or every later value is read from the wrong position.
 */
package com.mirotor.balochtransport.Data.model.response.ticket.booking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

/**
 * Keep asks the code shrinker to retain this class and its members under their declared names.
 */
@Keep
data class Booking(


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
    val is_cashback_offer: Boolean?,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * up a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Booking> = object : Parcelable.Creator<Booking> {
            override fun createFromParcel(parcel: Parcel): Booking {

                // Arguments are positional and must mirror writeToParcel exactly. Nested objects
                // are read through their own creators directly because writeToParcel wrote them
                // inline, with no class-name header. The nullable strings invoice_type, order_note
                // and parent_invoice take readString's null as it is, so their "" defaults apply
                // only when the constructor is called without those arguments.
                return Booking(
                    parcel.readString()!!,//app
                    parcel.readString()!!,//arrival_date
                    parcel.readString()!!,//arrival_terminal
                    parcel.readString()!!,//arrival_time
                    parcel.readString()!!,//base_price
                    parcelableCreator<BasePriceParentInvoice>().createFromParcel(parcel),//base_price_parent_invoice
                    List(parcel.readInt()) { parcelableCreator<BookedSeat>().createFromParcel(parcel) },//booked_seats
                    parcel.readString()!!,//booking_status
                    parcel.readString()!!,//created_at
                    parcel.readString()!!,//departure_date
                    parcel.readString()!!,//departure_terminal
                    parcel.readString()!!,//departure_time
                    parcel.readString()!!,//destination
                    parcel.readString()!!,//destination_code
                    parcel.readString()!!,//device
                    parcel.readString()!!,//discount
                    parcel.readString()!!,//fop
                    parcel.readString()!!,//fopTitle
                    parcel.readInt(),//id
                    parcel.readString()!!,//invoice_number
                    parcel.readString()!!,//invoice_status
                    parcel.readString(),//invoice_type
                    parcel.readInt(),//isOrderChangeButtonShow
                    parcel.readInt(),//isOrderRefundButtonShow
                    parcelableCreator<OrderChangeCharges>().createFromParcel(parcel),//order_change_charges
                    parcel.readString(),//order_note
                    parcelableCreator<OrderRefundTotalCharges>().createFromParcel(parcel),//order_refund_total_charges
                    parcel.readString()!!,//origin
                    parcel.readString()!!,//origin_code
                    parcel.readString(),//parent_invoice
                    parcel.readString()!!,//per_seat_price
                    parcel.readString()!!,//seats
                    parcel.readString()!!,//service_charges
                    parcel.readInt(),//stops
                    parcel.readString()!!,//taxes
                    TotalNetAmount.CREATOR.createFromParcel(parcel),//total_net_amount
                    parcel.readString()!!,//total_price
                    parcel.readString()!!,//total_price_actual
                    TotalPriceRefundToWallet.CREATOR.createFromParcel(parcel),//total_price_refund_to_wallet
                    parcel.readString()!!,//updated_at
                    parcel.readInt(),//user_id
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,//is_cashback_offer
                )

            }

            // The Parcelable.Creator contract requires this to build typed arrays, and every slot
            // starts as null.
            override fun newArray(size: Int): Array<Booking?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning 0 signals that the flattened form contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here pairs with the read at the same position in createFromParcel, and flags is
     * passed unchanged to the nested objects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(app)
        dest.writeString(arrival_date)
        dest.writeString(arrival_terminal)
        dest.writeString(arrival_time)
        dest.writeString(base_price)
        base_price_parent_invoice.writeToParcel(dest, flags)
        // The size goes first so the reader knows how many seat records follow. For example, 2
        // seats write 2, then seat A, then seat B, and List(2) calls the seat creator twice in
        // that order.
        dest.writeInt(booked_seats.size)
        booked_seats.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(booking_status)
        dest.writeString(created_at)
        dest.writeString(departure_date)
        dest.writeString(departure_terminal)
        dest.writeString(departure_time)
        dest.writeString(destination)
        dest.writeString(destination_code)
        dest.writeString(device)
        dest.writeString(discount)
        dest.writeString(fop)
        dest.writeString(fopTitle)
        dest.writeInt(id)
        dest.writeString(invoice_number)
        dest.writeString(invoice_status)
        // writeString accepts null for the nullable fields, and readString returns that null on
        // the other side.
        dest.writeString(invoice_type)
        dest.writeInt(isOrderChangeButtonShow)
        dest.writeInt(isOrderRefundButtonShow)
        order_change_charges.writeToParcel(dest, flags)
        dest.writeString(order_note)
        order_refund_total_charges.writeToParcel(dest, flags)
        dest.writeString(origin)
        dest.writeString(origin_code)
        dest.writeString(parent_invoice)
        dest.writeString(per_seat_price)
        dest.writeString(seats)
        dest.writeString(service_charges)
        dest.writeInt(stops)
        dest.writeString(taxes)
        total_net_amount.writeToParcel(dest, flags)
        dest.writeString(total_price)
        dest.writeString(total_price_actual)
        total_price_refund_to_wallet.writeToParcel(dest, flags)
        dest.writeString(updated_at)
        dest.writeInt(user_id)
        // The flag and the value are written as separate ints. Null writes only 0, true writes 1
        // then 1, and false writes 1 then 0. The inner writeInt(1) runs while the argument is
        // being evaluated, so the flag lands before the value. The reader consumes the flag and
        // reads the second int only when the flag is nonzero.
        dest.writeInt(
            if (is_cashback_offer == null) 0 else {
                dest.writeInt(1); if (is_cashback_offer) 1 else 0
            }
        )

    }

}
