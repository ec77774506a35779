/*
 * Shows the details of one order, either a Reservation or a Booking, and lets the user open a
 * seat-list dialog or go on to payment. onCreate inflates DetailBinding and hands the intent
 * extras to InvoicePresenter. Through the InvoiceView methods initViews and showInvoiceDetails,
 * the activity sets up the toolbar, date formats and click listeners, then fills the views. Both
 * bind methods share applyStatusStyle and the same pattern of optional price rows, and each stores
 * its booked seats in bookedSeats for the dialog. initViews must run before anything is bound,
 * because the bind methods use the formats it creates.
 */
package com.mirotor.balochtransport.ui.invoice

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.mirotor.balochtransport.Data.model.response.auth.User
import com.mirotor.balochtransport.Data.model.response.listing.ListingData
import com.mirotor.balochtransport.Data.model.response.mapping.Seat
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BookedSeat
import com.mirotor.balochtransport.Data.model.response.reservation.Reservation
import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import app.ui.binding.DetailBinding
import app.util.AppHelper
import app.util.Logger
import res.AppColors
import res.AppDrawables
import res.ViewIds
import json.JsonParser

class InvoiceActivity : AppCompatActivity(), InvoiceView {

    lateinit var binding: DetailBinding
    lateinit var mPresenter: InvoicePresenter
    private var user: User? = null
    lateinit var terminal: String
    /**
     * Filled only in the reservation path of showInvoiceDetails, by parsing the seats JSON;
     * reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var seats: List<Seat>
    lateinit var seatNumbers: String
    /**
     * A showInvoiceDetails call sets at most one of reservation and booking; the other stays null
     * and is still put into the payment bundle.
     */
    private var reservation: Reservation? = null
    private var booking: Booking? = null
    /**
     * The two sdf_api formats match the API's departure fields, while sdf_date and sdf_time give
     * the displayed text; no Locale is passed, so all four use the default locale.
     */
    lateinit var sdf_api_dept_time: SimpleDateFormat
    lateinit var sdf_api_dept_date: SimpleDateFormat
    lateinit var sdf_date: SimpleDateFormat
    lateinit var sdf_time: SimpleDateFormat
    private val tag = "InvoiceActivity"
    /**
     * Starts as an empty list so the seat dialog has something to show even before a bind method
     * replaces it.
     */
    private var bookedSeats: List<BookedSeat> = java.util.ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPresenter = InvoicePresenter(this, this)
        // The !! throws NullPointerException if the activity is started without extras.
        mPresenter.handleArguments(intent.extras!!)

    }

    private fun setupToolbar() {
        val title = findViewById<TextView>(ViewIds.toolbarTitle)
        val ivBack = findViewById<ImageView>(ViewIds.toolbarBack)
        val llProgress = findViewById<ImageView>(ViewIds.toolbarProgress)
        val btnMenu = findViewById<ImageView>(ViewIds.toolbarMenu)
        val llToolBar = findViewById<RelativeLayout>(ViewIds.toolbar)

        title.text = "Order Details"
        llProgress.visibility = View.GONE
        ivBack.visibility = View.VISIBLE
        btnMenu.visibility = View.INVISIBLE
        title.visibility = View.VISIBLE
        llToolBar.setBackgroundColor(ContextCompat.getColor(this, AppColors.toolbarBackground))
        ivBack.setOnClickListener { v -> onBackClicked(this, v) }
    }

    private fun onBackClicked(activity: InvoiceActivity, view: View) {
        activity.onBackPressed()
    }

    private fun showDialog() {
        // The dialog gets whichever list bookedSeats holds at click time, that is, the seats from
        // the last bind call.
        val df = SeatsFragmentDialog(this, bookedSeats)
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Any fragment already tagged "dialog" is removed in the same transaction as the new one
        // is shown, so only one such dialog is left, and addToBackStack lets the back key dismiss
        // it.
        val prev: Fragment? = supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        df.show(ft, "dialog")
    }

    override fun onBackPressed() {
        // Default back handling runs first; then, on every back press, including one from the
        // toolbar arrow, the presenter is asked to open the main screen with from_invoice set to
        // true.
        super.onBackPressed()
        val bundle = Bundle()
        bundle.putBoolean("from_invoice", true)
        mPresenter.openMainScreen(this, bundle)
    }

    override fun initViews() {
        setupToolbar()
        // For example, "14:30:00" is parsed with HH:mm:ss and shown with hh:mm a as "02:30 PM" in
        // an English locale; dates are reordered from year-month-day to day/month/year.
        sdf_api_dept_time = SimpleDateFormat("HH:mm:ss")
        sdf_api_dept_date = SimpleDateFormat("yyyy-MM-dd")
        sdf_date = SimpleDateFormat("dd/MM/yyyy")
        sdf_time = SimpleDateFormat("hh:mm a")
        // cardView4 acts as the proceed-to-payment button, and applyStatusStyle makes it visible
        // only for unpaid orders.
        binding.cardView4.setOnClickListener { v -> onProceedClicked(this, v) }
        binding.textView6.setOnClickListener { v -> onDialogClicked(this, v) }
        // Each of these four image views only shows a short toast naming the amount beside it.
        binding.imageView4.setOnClickListener { v -> onPayableAmountClicked(this, v) }
        binding.imageView3.setOnClickListener { v -> onRefundedAmountClicked(this, v) }
        binding.imageView2.setOnClickListener { v -> onOldTotalClicked(this, v) }
        binding.imageView1.setOnClickListener { v -> onTotalAfterRefundClicked(this, v) }
    }

    private fun onRefundedAmountClicked(activity: InvoiceActivity, view: View) {
        Toast.makeText(activity, "Amount Refunded to Wallet", Toast.LENGTH_SHORT).show()
    }

    private fun onOldTotalClicked(activity: InvoiceActivity, view: View) {
        Toast.makeText(activity, "Old Order Total Amount", Toast.LENGTH_SHORT).show()
    }

    private fun onTotalAfterRefundClicked(activity: InvoiceActivity, view: View) {
        Toast.makeText(activity, "Total amount after refund", Toast.LENGTH_SHORT).show()
    }


    private fun onPayableAmountClicked(activity: InvoiceActivity, view: View) {
        Toast.makeText(activity, "Payable Amount", Toast.LENGTH_SHORT).show()
    }

    private fun onDialogClicked(activity: InvoiceActivity, view: View) {
        activity.showDialog()
    }

    private fun onProceedClicked(activity: InvoiceActivity, view: View) {
        val bundle = Bundle()
        bundle.putParcelable("reservation", reservation)
        bundle.putParcelable("booking", booking)
        bundle.putParcelable("user", user)
        mPresenter.openPaymentMethods(activity, bundle)
    }

    /**
     * Callers lowercase the status first, because contentEquals compares exact text and "Paid"
     * would not match otherwise. A status outside the listed ones matches no branch and leaves the
     * background and cardView4 as the layout set them. Only the unpaid branch recolours textView2
     * and textView5.
     */
    private fun applyStatusStyle(status: String, payment: String, type: String?) {
        when {
            status.contentEquals("paid") -> {
                binding.relativeLayout.background =
                    ContextCompat.getDrawable(this, AppDrawables.paidBackground)
                binding.cardView4.visibility = View.GONE
            }
            status.contentEquals("unpaid") -> {
                binding.relativeLayout.background =
                    ContextCompat.getDrawable(this, AppDrawables.unpaidBackground)
                binding.textView2.setTextColor(ContextCompat.getColor(this, AppColors.unpaidText))
                binding.textView5.setTextColor(ContextCompat.getColor(this, AppColors.unpaidText))
                binding.cardView4.visibility = View.VISIBLE
            }
            status.contentEquals("half refund") -> {
                binding.relativeLayout.background =
                    ContextCompat.getDrawable(this, AppDrawables.halfRefundBackground)
                binding.cardView4.visibility = View.GONE
            }
            status.contentEquals("full refund") -> {
                binding.relativeLayout.background =
                    ContextCompat.getDrawable(this, AppDrawables.fullRefundBackground)
                binding.cardView4.visibility = View.GONE
            }
            status.contentEquals("changed") || status.contentEquals("change_initiated") -> {
                binding.relativeLayout.background =
                    ContextCompat.getDrawable(this, AppDrawables.changedBackground)
                binding.cardView4.visibility = View.GONE
            }
        }
    }

    fun bindBookingDetails(booking: Booking) {
        // bookedSeats is replaced first so that the seat dialog lists this booking's seats.
        bookedSeats = booking.booked_seats
        val status = booking.invoice_status.lowercase()
        applyStatusStyle(status, booking.fop, booking.invoice_type)
        binding.textView2.text = "Order#: " + booking.invoice_number
        binding.textView4.text = "Method: " + booking.fop
        binding.textView22.text = booking.origin_code
        binding.textView13.text = booking.destination_code
        binding.textView21.text = booking.origin
        binding.textView12.text = booking.destination
        binding.textView33.text = terminal
        // parse throws ParseException if departure_time does not fit HH:mm:ss, and the lateinit
        // formats must already exist.
        binding.textView11.text = sdf_time.format(sdf_api_dept_time.parse(booking.departure_time))
        binding.textView10.text = sdf_date.format(sdf_api_dept_date.parse(booking.departure_date))
        binding.textView5.text = "Status: " + booking.invoice_status
        binding.textView14.text = booking.discount + " PKR"
        // With no stored user, the four customer fields fall back to empty strings.
        binding.textView17.text = user?.let { it.first_name + " " + it.last_name } ?: ""
        binding.textView23.text = user?.phone ?: ""
        binding.textView9.text = user?.nic ?: ""
        binding.textView16.text = user?.email ?: ""
        // The booking path shows the seats string exactly as the booking carries it, unlike the
        // reservation path, which builds it from the parsed Seat list.
        binding.textView30.text = booking.seats
        binding.textView32.text = booking.base_price + " PKR"
        binding.textView34.text = booking.total_price + " PKR"
        binding.textView31.text = booking.service_charges + " PKR"

        // Each optional amount row follows one rule: is_show equal to 1 fills its text view, and
        // any other value hides the whole row; nothing here sets a hidden row back to VISIBLE.
        if (booking.order_refund_total_charges.is_show == 1) {

            binding.textView28.text = booking.order_refund_total_charges.value + "PKR"
        } else {
            binding.linearLayout4.visibility = View.GONE
        }

        if (booking.order_change_charges.is_show == 1) {

            binding.textView7.text = booking.order_change_charges.value + "PKR"
        } else {
            binding.linearLayout1.visibility = View.GONE
        }
        if (booking.base_price_parent_invoice.is_show == 1) {

            binding.textView24.text = booking.base_price_parent_invoice.value + "PKR"
        } else {
            binding.linearLayout2.visibility = View.GONE
        }
        if (booking.total_price_refund_to_wallet.is_show == 1) {

            binding.textView26.text = booking.total_price_refund_to_wallet.value + "PKR"
        } else {
            binding.linearLayout3.visibility = View.GONE
        }
        if (booking.total_net_amount.is_show == 1) {

            binding.textView18.text = booking.total_net_amount.value + "PKR"
        } else {
            binding.linearLayout5.visibility = View.GONE
        }

        if (booking.order_refund_total_charges.is_show == 1) {

            binding.textView28.text = booking.order_refund_total_charges.value + "PKR"
        } else {
            binding.linearLayout4.visibility = View.GONE
        }


        // The note and the cashback view are only ever made visible here, never hidden, so when
        // there is no note or offer they keep their state from the layout.
        if (!TextUtils.isEmpty(booking.order_note)) {
            binding.textView3.visibility = View.VISIBLE
            binding.textView3.text = booking.order_note
        }

        // Comparing with true counts a null flag as no offer.
        if (booking.is_cashback_offer == true) {
            binding.textView1.visibility = View.VISIBLE
        }
    }


    /**
     * data is optional listing information, used here only for its cashback flag.
     */
    fun bindReservationDetails(reservation: Reservation, data: ListingData?) {
        bookedSeats = reservation.booked_seats
        val status = reservation.invoice_status.lowercase()
        applyStatusStyle(status, reservation.fop, reservation.invoice_type)
        binding.textView2.text = "Order#: " + reservation.invoice_number
        binding.textView4.text = "Method: " + reservation.fop
        binding.textView22.text = reservation.origin_code
        binding.textView13.text = reservation.destination_code
        binding.textView21.text = reservation.origin
        binding.textView12.text = reservation.destination
        binding.textView33.text = terminal
        binding.textView11.text = sdf_time.format(sdf_api_dept_time.parse(reservation.departure_time))
        binding.textView10.text = sdf_date.format(sdf_api_dept_date.parse(reservation.departure_date))
        binding.textView5.text = "Status: " + reservation.invoice_status
        binding.textView14.text = reservation.discount + " PKR"
        binding.textView17.text = user?.let { it.first_name + " " + it.last_name } ?: ""
        // Unlike the booking path, these pass null straight to the views when there is no user.
        binding.textView23.text = user?.phone
        binding.textView9.text = user?.nic
        binding.textView16.text = user?.email
        // Joins the seat numbers with commas and no spaces: seats numbered 3, 4 and 7 give
        // "3,4,7", and an empty list leaves the text empty.
        var selected = ""
        for (i in seats.indices) {
            selected += if (i < seats.size - 1) {
                seats[i].Number.toString() + ","
            } else {
                seats[i].Number.toString()
            }
        }
        binding.textView30.text = selected
        binding.textView32.text = reservation.base_price + " PKR"
        binding.textView34.text = reservation.total_price + " PKR"
        binding.textView31.text = reservation.service_charges + " PKR"

        if (reservation.order_refund_total_charges.is_show == 1) {

            binding.textView28.text = reservation.order_refund_total_charges.value + "PKR"
        } else {
            binding.linearLayout4.visibility = View.GONE
        }

        if (reservation.order_change_charges.is_show == 1) {

            binding.textView7.text = reservation.order_change_charges.value + "PKR"
        } else {
            binding.linearLayout1.visibility = View.GONE
        }
        if (reservation.base_price_parent_invoice.is_show == 1) {

            binding.textView24.text = reservation.base_price_parent_invoice.value + "PKR"
        } else {
            binding.linearLayout2.visibility = View.GONE
        }
        if (reservation.total_price_refund_to_wallet.is_show == 1) {

            binding.textView26.text = reservation.total_price_refund_to_wallet.value + "PKR"
        } else {
            binding.linearLayout3.visibility = View.GONE
        }
        if (reservation.total_net_amount.is_show == 1) {

            binding.textView18.text = reservation.total_net_amount.value + "PKR"
        } else {
            binding.linearLayout5.visibility = View.GONE
        }

        if (reservation.order_refund_total_charges.is_show == 1) {

            binding.textView28.text = reservation.order_refund_total_charges.value + "PKR"
        } else {
            binding.linearLayout4.visibility = View.GONE
        }


        if (!TextUtils.isEmpty(reservation.order_note)) {
            binding.textView3.visibility = View.VISIBLE
            binding.textView3.text = reservation.order_note
        }

        // The badge shows if either the reservation or the listing data has the cashback flag; a
        // null data counts as false.
        if (reservation.isCashbackOffer == true || data?.isCashbackOffer == true) {
            binding.textView1.visibility = View.VISIBLE
        }

    }

    override fun showInvoiceDetails(
        mReservation: Reservation?,
        mBooking: Booking?,
        mSeats: String,
        mTerminal: String,
        data: ListingData?
    ) {
        // The bind methods below read the lateinit date formats that initViews creates; if they
        // are used before initViews has run, Kotlin throws UninitializedPropertyAccessException.
        mPresenter.start()
        // terminal must be set before either bind method runs, since both copy it into textView33.
        this.terminal = mTerminal
        // The user is read from AppHelper under the key "user" and may be null, which the bind
        // methods allow for.
        this.user = AppHelper.instance.getUser(this, "user")
        val gson = JsonParser()
        // The TypeToken keeps the generic List<Seat> type, so the JSON array in mSeats is read as
        // Seat objects.
        val type = object : TypeToken<List<Seat?>?>() {}.type
        // A reservation takes precedence if both are given; the booking path keeps mSeats as raw
        // text in seatNumbers and does not parse it.
        if (mReservation != null) {
            reservation = mReservation
            seats = gson.fromJson(mSeats, type)
            bindReservationDetails(mReservation, data)
        } else if (mBooking != null) {
            booking = mBooking
            seatNumbers = mSeats
            bindBookingDetails(mBooking)
        } else {
            // With neither object the views stay unbound, and only a debug log records it.
            Logger.instance.logDebug("Error, booking or reservation object null.")
        }

    }
}
