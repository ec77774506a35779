/*
 * Drives a payment through PaymentPresenter as a chain of callbacks. onCreate reads the extras and
 * asks for the methods, showPaymentMethods lists them, a tap stores the method and submits the
 * payment, and showTransaction routes on the returned token. The footer is shown before each
 * request and hidden by whichever PaymentView callback answers it. The chosen method and a pending
 * gateway token are the state carried between steps: the token is confirmed in onResume once this
 * screen resumes after the web page, and a confirmation replaces this screen with
 * PaymentResultActivity.
 */
package com.mirotor.balochtransport.ui.payment.methods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import com.bumptech.glide.Glide
import com.mirotor.balochtransport.Data.model.response.auth.User
import com.mirotor.balochtransport.Data.model.response.payment.Confirmation
import com.mirotor.balochtransport.Data.model.response.payment.PaymentMethod
import com.mirotor.balochtransport.Data.model.response.payment.TXN
import com.mirotor.balochtransport.Data.model.response.reservation.Reservation
import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking
import com.mirotor.balochtransport.ui.payment.result.PaymentResultActivity
import payment.PaymentPresenter
import payment.PaymentView
import payment.form.AccountPaymentForm
import payment.form.WalletDetailForm
import res.LayoutIds
import res.ViewIds

/**
 * The server's payment methods for an invoice ("reservation" or "booking") or for a wallet top-up
 * ("amount" with "txn_type" WALLET_CREDIT). Choosing one starts the transaction; the wallet and the
 * mobile accounts go on in their forms, a gateway with a web page in the payment web view.
 */
class PaymentMethodsActivity : AppCompatActivity(), PaymentView {

    private lateinit var presenter: PaymentPresenter
    private var user: User? = null
    private var reservation: Reservation? = null
    private var booking: Booking? = null
    private var method: PaymentMethod? = null
    /** The transaction whose gateway page is open, confirmed when this screen shows again. */
    private var gatewayToken: String? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.paymentMethods)
        presenter = PaymentPresenter(this, this)
        presenter.setupToolbar(this, "Payment Methods", false)
        findViewById<View>(ViewIds.toolbarBack).setOnClickListener { finish() }
        user = intent.getParcelableExtra("user")
        reservation = intent.getParcelableExtra("reservation")
        booking = intent.getParcelableExtra("booking")
        // Without a txn_type extra the presenter treats the payment as ORDER_PAYMENT.
        presenter.txnType = intent.getStringExtra("txn_type") ?: "ORDER_PAYMENT"
        // amount() reads the intent and the reservation and booking set just above, so this line
        // has to come after them.
        findViewById<TextView>(ViewIds.paymentAmount).text = "Amount: ${amount()} PKR"
        findViewById<RecyclerView>(ViewIds.paymentMethodList).layoutManager = LinearLayoutManager(this)
        // The footer stays visible until showPaymentMethods or showError hides it.
        showLoading()
        presenter.fetchPaymentMethods()
    }

    /**
     * The reservation's number wins when both are present. With neither, an empty string goes to
     * submitPayment.
     */
    private fun invoiceNumber() = reservation?.invoice_number ?: booking?.invoice_number ?: ""

    /** What is to be paid: the top-up, or the invoice's net amount where it shows one. */
    private fun amount(): String {
        // An explicit "amount" extra, such as "500", is returned as it is and overrides any
        // invoice.
        intent.getStringExtra("amount")?.let { return it }
        val net = reservation?.total_net_amount ?: booking?.total_net_amount
        // The net amount is used only when is_show is 1. For example, a net with is_show 0 and a
        // total_price of "2400" gives "2400". The net may come from the booking when the
        // reservation has none. With no price at all the result is "".
        return if (net != null && net.is_show == 1) net.value else reservation?.total_price ?: booking?.total_price ?: ""
    }

    private fun showLoading() {
        findViewById<RelativeLayout>(ViewIds.footer).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<RelativeLayout>(ViewIds.footer).visibility = View.GONE
    }

    override fun showError(error: String) {
        hideLoading()
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
    }

    override fun showPaymentMethods(methods: List<PaymentMethod>) {
        hideLoading()
        // A fresh adapter is built for each list, so repeated calls replace the rows rather than
        // append to them.
        findViewById<RecyclerView>(ViewIds.paymentMethodList).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
                RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.paymentMethodItem, parent, false)) {}

            override fun getItemCount() = methods.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = methods[position]
                holder.itemView.findViewById<TextView>(ViewIds.methodLabel).text = item.label
                // The icon field is treated as a path appended to the API base URL.
                Glide.with(this@PaymentMethodsActivity).load(ApiClient.getBaseUrl() + item.icon)
                    .into(holder.itemView.findViewById<ImageView>(ViewIds.methodIcon))
                // A disabled item view does not fire its click listener on a tap. Rows whose
                // isEnabled is anything but 1 therefore never reach choose.
                holder.itemView.isEnabled = item.isEnabled == 1
                holder.itemView.setOnClickListener { choose(item) }
            }
        }
    }

    private fun choose(chosen: PaymentMethod) {
        // The method is stored before the request because showTransaction reads its gateway to
        // choose the next step.
        method = chosen
        showLoading()
        // A null gateway or fop is sent as an empty string.
        presenter.submitPayment(invoiceNumber(), chosen.gateway ?: "", chosen.fop ?: "", amount())
    }

    override fun showTransaction(response: TXN) {
        hideLoading()
        // A response without a token ends the flow with a toast. showError returns Unit, so it can
        // serve as the value of this early return.
        val token = response.token ?: return showError("Transaction failed.")
        val redirect = response.redirect
        // The order of these checks matters. A WALLET gateway opens the wallet form even if a
        // redirect came back. Otherwise a redirect opens the web page, and any other method opens
        // the account form.
        when {
            method?.gateway == "WALLET" ->
                WalletDetailForm(this, token, method, user, reservation, booking).show(supportFragmentManager, "wallet_form")
            redirect != null -> {
                // The token is kept so that onResume can confirm this transaction when the user
                // comes back from the gateway page.
                gatewayToken = token
                presenter.openPaymentActivity(this, Bundle().apply { putString("redirectTo", redirect) })
            }
            else -> AccountPaymentForm(this, token, method, user, reservation, booking).show(supportFragmentManager, "account_form")
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on the first start and after the forms close. Only a stored gateway
        // token leads on.
        val token = gatewayToken ?: return
        // The token is cleared before the request so that a later resume cannot submit the same
        // confirmation twice.
        gatewayToken = null
        showLoading()
        // The user's fields may be null if no "user" extra was passed. They are handed on as null.
        presenter.submitUserDetails(token, user?.nic, user?.email, user?.phone)
    }

    override fun showConfirmation(response: Confirmation) {
        hideLoading()
        // finish removes this screen, so Back from the result does not lead to a payment that is
        // already done.
        startActivity(android.content.Intent(this, PaymentResultActivity::class.java).putExtra("confirmation", response))
        finish()
    }
}
