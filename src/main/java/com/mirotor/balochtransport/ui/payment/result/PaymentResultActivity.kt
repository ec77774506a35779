/*
 * Renders the fields of one Confirmation into the result layout and offers one on-screen exit.
 * That exit is the done button, since the toolbar's back button is hidden. Done starts
 * MainActivity in a fresh task, adding a flag only for order payments.
 */
package com.mirotor.balochtransport.ui.payment.result

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import base.BasePresenter
import com.mirotor.balochtransport.Data.model.response.payment.Confirmation
import com.mirotor.balochtransport.ui.main.MainActivity
import res.LayoutIds
import res.ViewIds

/** Shows the "confirmation" of a payment; done goes back to the main screen, at the bookings for an order. */
class PaymentResultActivity : AppCompatActivity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.paymentResult)
        BasePresenter().setupToolbar(this, "Payment", false)
        findViewById<View>(ViewIds.toolbarBack).visibility = View.GONE
        // The !! throws if the screen is started without a Confirmation.
        // PaymentMethodsActivity.showConfirmation passes one.
        val confirmation = intent.getParcelableExtra<Confirmation>("confirmation")!!
        findViewById<TextView>(ViewIds.resultTitle).text = confirmation.title
        findViewById<TextView>(ViewIds.resultDescription).text = confirmation.description
        findViewById<TextView>(ViewIds.resultStatus).text = "Status: ${confirmation.txnStatus}"
        findViewById<TextView>(ViewIds.resultTotal).text = "Total: ${confirmation.total} PKR (${confirmation.gateway})"
        findViewById<TextView>(ViewIds.resultReference).text = "Reference: ${confirmation.txnRefNumber}"
        findViewById<TextView>(ViewIds.resultDate).text = confirmation.txnDateTime
        findViewById<View>(ViewIds.resultDone).setOnClickListener {
            // CLEAR_TASK removes this screen and everything under it, so the main screen becomes
            // the task's only screen.
            val main = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Only ORDER_PAYMENT sets from_invoice. A WALLET_CREDIT top-up, for example, opens the
            // main screen without it.
            if (confirmation.txnType == "ORDER_PAYMENT") {
                main.putExtra("from_invoice", true)
            }
            startActivity(main)
        }
    }
}
