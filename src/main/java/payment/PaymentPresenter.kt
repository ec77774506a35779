/*
 * Drives a payment screen by sending three Retrofit requests (list payment methods, start a
 * transaction, confirm payment with user details) and passing the results to a PaymentView. Each
 * request sends the stored access token as a Bearer header and routes the reply through
 * ResponseHandler. A network failure, or a success body without a "success" status or without its
 * payload, becomes a showError call on the view. An error reply whose token_expired contains "1"
 * triggers logout, which casts context to Activity. txnType picks which methods are listed and
 * which fields submitPayment sends.
 */
package payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.network.ApiClient
import base.BasePresenter
import app.util.AppHelper
import app.util.ResponseHandler
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.payment.PaymentConfirmationResponse
import com.mirotor.balochtransport.Data.model.response.payment.PaymentInitTXNResponse
import com.mirotor.balochtransport.Data.model.response.payment.PaymentMethodResponse
import com.mirotor.balochtransport.ui.main.MainActivity
import com.mirotor.balochtransport.ui.payment.webview.PaymentActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentPresenter(val context: Context, val view: PaymentView) : BasePresenter() {
    val tag = "PaymentPresenter"
    /**
     * Starts as the constructor's view and can only be reassigned inside this class; every
     * callback reports through it.
     */
    var currentView: PaymentView = view
        private set
    /**
     * Read when each request is built, so it must be set before fetchPaymentMethods or
     * submitPayment is called.
     */
    var txnType :String = "ORDER_PAYMENT"

    /**
     * Read from preferences on first use and then kept for the presenter's lifetime, so a token
     * saved later is not picked up.
     */
    val accessToken by lazy {
        AppHelper.instance.getStringPref(context, "access_token")
    }

    override fun start() {
        currentView.initView()
    }

    fun fetchPaymentMethods() {
        val hashmap = HashMap<String, String>()
        hashmap.put("methods_for", txnType)
        ApiClient.factory.createApiService().getPaymentMethods(hashmap, "Bearer $accessToken")
            .enqueue(object : Callback<PaymentMethodResponse> {
                override fun onFailure(call: Call<PaymentMethodResponse>, t: Throwable) {
                    currentView.showError("$tag , ${t.message}")
                }

                override fun onResponse(
                    call: Call<PaymentMethodResponse>,
                    response: Response<PaymentMethodResponse>
                ) {
                    ResponseHandler.handle<PaymentMethodResponse>(response,
                        { success ->
                            if (success.status?.contains("success") == true && success.methods != null) {
                                currentView.showPaymentMethods(success.methods!!)
                            } else {
                                currentView.showError("No Payment Methods found")
                            }
                        },
                        { error ->
                            currentView.showError(error.message)
                            // Logs out only when the error's token_expired text contains "1";
                            // context must be an Activity here or the cast throws.
                            if (error.data.token_expired.contains("1")) {
                                logout(context as Activity)
                            }
                        })
                }
            })
    }

    fun openMainActivity(activity: Activity, extraData: Bundle? = null) {
        val intent = Intent(activity, MainActivity::class.java)
        if (extraData != null) {
            intent.putExtras(extraData)
        }
        // Clearing the task makes MainActivity the only activity left, so Back cannot return to
        // the payment screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }

    fun openPaymentActivity(activity: Activity, extraData: Bundle) {
        val intent = Intent(activity, PaymentActivity::class.java)
        intent.putExtras(extraData)
        activity.startActivity(intent)
    }


    override fun handleRedirect(bundle: Bundle) {
        // A bundle without "redirectTo" gives null, which is passed to the view unchanged.
        val redirectParam = bundle.getString("redirectTo")
        currentView.redirect(redirectParam)
    }

    fun hideProgress() {
        currentView.hideLoading()
    }

    fun submitUserDetails(token: String, cnic: String?, email: String?, mobilenumber: String?) {
        val hashmap = HashMap<String, String>()
        hashmap["token"] = token
        // Missing details are sent as empty strings, so the request always carries all four keys.
        hashmap["cnic"] = cnic ?: ""
        hashmap["email"] = email ?: ""
        hashmap["mobile_number"] = mobilenumber ?: ""
        ApiClient.factory.createApiService().confirmPayment(hashmap, "Bearer $accessToken")
            .enqueue(object : Callback<PaymentConfirmationResponse> {
                override fun onFailure(call: Call<PaymentConfirmationResponse>, t: Throwable) {
                    currentView.showError("$tag , ${t.message}")
                }

                override fun onResponse(
                    call: Call<PaymentConfirmationResponse>,
                    response: Response<PaymentConfirmationResponse>
                ) {
                    ResponseHandler.handle<PaymentConfirmationResponse>(response,
                        { success ->
                            if (success.status?.contains("success") == true && success.confirmation != null) {
                                currentView.showConfirmation(success.confirmation!!)
                            } else {
                                // Shows the server's own message when there is one and
                                // "Transaction failed" otherwise.
                                currentView.showError(
                                    success.message
                                        ?: "Transaction failed"
                                )
                            }
                        },
                        { error ->
                            currentView.showError(error.message)
                            if (error.data.token_expired.contains("1")) {
                                logout(context as Activity)
                            }
                        })
                }
            })

    }

    fun submitPayment(
        invoice_number: String, gateway: String, fop: String, amount: String
    ) {
        val hashmap = HashMap<String, String>()
        hashmap.put("gateway", gateway)
        hashmap.put("fop", fop)
        hashmap.put("txn_type", txnType)
        // With txnType "WALLET_CREDIT" the request carries amount and no invoice_number; for
        // "ORDER_PAYMENT" or any other type it carries invoice_number, and amount is ignored.
        if(txnType == "WALLET_CREDIT"){
            hashmap.put("amount", amount)
        }else{
            hashmap.put("invoice_number", invoice_number)
        }

        ApiClient.factory.createApiService().initPaymentTransaction(hashmap, "Bearer $accessToken")
            .enqueue(object : Callback<PaymentInitTXNResponse> {
                override fun onFailure(call: Call<PaymentInitTXNResponse>, t: Throwable) {
                    currentView.showError("$tag , ${t.message}")
                }

                override fun onResponse(
                    call: Call<PaymentInitTXNResponse>,
                    response: Response<PaymentInitTXNResponse>
                ) {
                    ResponseHandler.handle<PaymentInitTXNResponse>(response,
                        { success ->
                            if (success.status?.contains("success") == true && success.TXN != null) {
                                // Only a body whose status contains "success" and whose TXN is
                                // non-null reaches the view as a transaction.
                                currentView.showTransaction(success.TXN!!)
                            } else {
                                currentView.showError(
                                    success.message
                                        ?: "Transaction failed."
                                )
                            }
                        },
                        { error ->
                            currentView.showError(error.message)
                            // Same expiry rule as the other requests: an error reply whose
                            // token_expired contains "1" logs the user out after the error is
                            // shown.
                            if (error.data.token_expired.contains("1")) {
                                logout(context as Activity)
                            }
                        })
                }
            })

    }
}
