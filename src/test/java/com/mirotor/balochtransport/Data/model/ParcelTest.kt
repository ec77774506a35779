/*
 * Writes Parcelable models into an Android Parcel under Robolectric, rewinds it, reads them back
 * through their CREATOR and compares the copy with equals. The write order and read order are
 * coded by hand. A field added to one side only therefore shows up as an unequal copy or as later
 * values shifted into the wrong fields.
 */
package com.mirotor.balochtransport.Data.model

import android.os.Parcel
import android.os.Parcelable
import com.mirotor.balochtransport.Data.model.response.payment.Confirmation
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BasePriceParentInvoice
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BookedSeat
import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking
import com.mirotor.balochtransport.Data.model.response.ticket.booking.OrderChangeCharges
import com.mirotor.balochtransport.Data.model.response.ticket.booking.OrderRefundTotalCharges
import com.mirotor.balochtransport.Data.model.response.ticket.booking.TotalNetAmount
import com.mirotor.balochtransport.Data.model.response.ticket.booking.TotalPriceRefundToWallet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hand-written Parcelables read back what they wrote. */
@RunWith(RobolectricTestRunner::class)
class ParcelTest {

    /**
     * Writing and reading share one Parcel; setDataPosition(0) rewinds it so the creator starts at
     * the first value written, and the parcel is recycled only after the copy has been built.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    /**
     * A full Booking with every constructor argument set, mixing nulls, zeros and empty strings
     * with ordinary values so each kind must survive the trip; only the last argument varies
     * between calls.
     */
    private fun booking(cashback: Boolean?) = Booking(
        "android", "2026-12-20", "Karachi", "20:00:00", "1500", BasePriceParentInvoice(0, "Base", "0"),
        listOf(BookedSeat("1500", 9, "c", "0", 1500, "Male", 1, 0, 0, 12, 4, "PAID", "u")),
        "paid", "c", "2026-12-20", "Lahore", "08:00:00", "Karachi", "KHI", "Pixel", "0", "EP_MA", "Easypaisa",
        9, "INV-9", "paid", null, 1, 0, OrderChangeCharges(1, "Change", "100"), null,
        OrderRefundTotalCharges(0, "Refund", "0"), "Lahore", "LHE", "", "1500", "4", "50", 0, "0",
        TotalNetAmount(1, "Net", "1550"), "1550", "1550", TotalPriceRefundToWallet(0, "Wallet", "0"), "u", 3, cashback
    )

    @Test
    fun bookingKeepsEveryFieldIncludingTheCashbackFlag() {
        // true, false and null each make the trip, since a nullable Boolean has three states that
        // must all come back unchanged.
        for (cashback in listOf(true, false, null)) {
            val original = booking(cashback)
            assertEquals(original, roundTrip(original, Booking.CREATOR))
        }
    }

    @Test
    fun confirmationKeepsItsTwelveStringsInOrder() {
        // The fourth string is null, so the test also shows that a null in the middle does not
        // shift the strings after it.
        val original = Confirmation("d", "EP_MA", "EASYPAISA", null, "Paid", "1550", "2026-12-12 10:00:00", "R1", "PAID", "ok", "00", "ORDER_PAYMENT")
        assertEquals(original, roundTrip(original, Confirmation.CREATOR))
    }
}
