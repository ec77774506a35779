/*
 * Handles the wallet screen's network calls. loadBalance fetches the app configuration, saves it,
 * and passes the wallet balance to the view. loadTransactions fetches one page of history and
 * hands the whole response to the view. Both calls are enqueued asynchronously with a bearer token
 * and report through currentView. On an error response both show the message. If token_expired
 * contains "1", they also call onError and redirect to login using the context cast to Activity.
 * openPaymentMethods starts the payment methods screen with the given extras.
 */
package app.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.network.ApiClient
import base.BasePresenter
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.configuration.AppConfiguration
import com.mirotor.balochtransport.Data.model.response.transaction.TransactionResponse
import com.mirotor.balochtransport.MyApplication
import com.mirotor.balochtransport.ui.payment.methods.PaymentMethodsActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppHelper
import app.util.ResponseHandler

class WalletPresenter(context: Context, private val view: WalletView) : BasePresenter() {
    private val TAG = "MyWalletPresenter"
    val context: Context
    /**
     * Read from preferences only once, at the first request, and kept for this presenter's
     * lifetime.
     */
    val accessToken: String? by lazy {
        AppHelper.instance.getStringPref(this.context, "access_token")
    }
    /**
     * The callbacks report through this property rather than through the constructor parameter, so
     * they reach whatever view is assigned here when the answer arrives.
     */
    var currentView: WalletView = view


    init {
        this.context = context
    }


    fun openPaymentMethods(activity: Activity, bundle: Bundle) {
        val intent = Intent(activity, PaymentMethodsActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun loadBalance() {
        val responseCall =
            ApiClient.factory.createApiService().getAppConfiguration("Bearer $accessToken")
        responseCall.enqueue(object : Callback<AppConfiguration?> {
            override fun onFailure(call: Call<AppConfiguration?>, t: Throwable) {
                currentView.showError(t.localizedMessage)
            }

            override fun onResponse(call: Call<AppConfiguration?>, response: Response<AppConfiguration?>) {
                ResponseHandler.handleResponse(response, { dBody: AppConfiguration ->
                    val body = dBody.data
                    // An exact, case-sensitive comparison with "success"; any other status ends in
                    // an error message.
                    if (dBody.status.contentEquals("success")) {
                        if (body != null) {
                            // The configuration is saved before the balance is shown.
                            MyApplication.instance.saveConfiguration(dBody)
                            currentView.showBalance(body.user_wallet_balance)
                        } else {
                            currentView.showError("No data found.")
                        }
                    } else {
                        currentView.showError("Status failed no data found.")
                    }
                }, { e: ResponseError ->
                    currentView.showError(e.message)
                    // A substring check, so any value that contains the character 1 counts as an
                    // expired token.
                    if (e.data.token_expired.contains("1")) {
                        currentView.onError(e)
                        // Requires the context given at construction to be an Activity; any other
                        // context makes the cast throw.
                        redirectToLogin(this@WalletPresenter.context as Activity)
                    }
                })
            }
        })
    }


    fun loadTransactions(page: String) {
        val responseCall =
            ApiClient.factory.createApiService().getWalletHistory("Bearer $accessToken", page)
        responseCall.enqueue(object : Callback<TransactionResponse?> {
            override fun onFailure(call: Call<TransactionResponse?>, t: Throwable) {
                currentView.showError(t.localizedMessage)
            }

            override fun onResponse(call: Call<TransactionResponse?>, response: Response<TransactionResponse?>) {
                ResponseHandler.handleResponse(response, { dBody: TransactionResponse ->
                    currentView.onTransactionsLoaded(dBody)
                }, { e: ResponseError ->
                    currentView.showError(e.message)
                    if (e.data.token_expired.contains("1")) {
                        currentView.onError(e)
                        redirectToLogin(this@WalletPresenter.context as Activity)
                    }
                })
            }
        })
    }

}
