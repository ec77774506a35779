/*
 * Presents the bus search screen: it restores a search from a Bundle, asks the API for buses
 * between two city codes on a date, and fetches the app configuration that decides whether the
 * account is blocked. Both network calls send the access token, read once from preferences, as a
 * Bearer header and run asynchronously through Retrofit's enqueue, reporting back to the
 * BusListingView from their callbacks. An expired-token response shows its message and, when
 * flagged, hands off to the login screen, which needs the context passed in to be an Activity.
 * start asks the view to set up its widgets.
 */
package ui.listing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.cardview.widget.CardView
import com.mirotor.balochtransport.Data.model.response.configuration.AppConfiguration
import com.mirotor.balochtransport.Data.model.response.listing.ListingResponse
import com.mirotor.balochtransport.Data.model.response.search.SearchData
import com.mirotor.balochtransport.MyApplication
import res.AppStrings
import res.LayoutIds
import res.ViewIds
import app.network.ApiClient
import app.util.AppHelper
import app.util.Logger
import app.util.ResponseHandler
import base.BasePresenter
import com.mirotor.balochtransport.ui.mapping.SeatMappingActivity
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BusListingPresenter(
    private val view: BusListingView,
    private val context: Context

) : BasePresenter() {
    private val tag = "BusListingPresenter"

    private val currentView = view

    /**
     * Read from preferences only on first access and kept afterwards, so a token saved later under
     * "access_token" is not seen by this presenter instance.
     */
    private val storedAccessToken by lazy {
        AppHelper.instance.getStringPref(context, "access_token")
    }

    fun getAccessToken(): String {
        return storedAccessToken
    }

    private fun dialSupport(view: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        // The number comes from a string resource, and ACTION_DIAL only opens the dialer with it
        // filled in, so no call permission is needed.
        intent.data = Uri.parse("tel:${context.getString(AppStrings.supportPhone)}")
        context.startActivity(intent)
    }

    fun getView(): BusListingView {
        return currentView
    }

    fun getContext(): Context {
        return context
    }

    /**
     * The bundle's extras are copied into the intent as they are, so the seat mapping screen
     * receives whatever keys the caller put in.
     */
    fun openSeatMapping(activity: Activity, bundle: Bundle) {
        val intent = Intent(activity, SeatMappingActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun handleAccountStatus(status: Int) {
        // Status 0 marks the account blocked: the login flag is stored as the string "false" and a
        // dialog whose button dials support is shown; any other value only logs.
        if (status == 0) {
            AppHelper.instance.saveString(context, "isLogin", "false")
            Logger.instance.logDebug("Account blocked")
            val dialog = AppHelper.instance.createCenteredDialog(
                context,
                LayoutIds.dialogAccountBlocked,
                false)
            dialog.findViewById<CardView>(ViewIds.callSupportButton)
                .setOnClickListener{dialSupport(it)}
            dialog.show()
        } else {
            Logger.instance.logDebug("Account Status: Not blocked")
        }
    }

    override fun restoreSearch(bundle: Bundle) {
        // On API 33 and above the typed getParcelable is used; older releases use the untyped call
        // and a safe cast, which yields null if the stored object is not SearchData.
        val from = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("from", SearchData::class.java)
        } else {
            bundle.getParcelable<Parcelable>("from") as? SearchData
        }
        val to = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("to", SearchData::class.java)
        } else {
            bundle.getParcelable<Parcelable>("to") as? SearchData
        }
        val date = bundle.getString("date")
        // A missing from, to or date entry, or one of the wrong type, throws at the !! before any
        // request is made; only the two city codes are sent, not the whole SearchData.
        searchBuses(from!!.code,to!!.code,date!!)
    }

    fun searchBuses(
        origin: String,
        destination: String,
        departureDate: String
    ) {
        Logger.instance.logDebug("Before Search departure date ${departureDate}")
        val api = ApiClient.factory.createApiService()

        // The token goes in as a Bearer authorization value; enqueue returns at once and the
        // callbacks below run when the call finishes.
        api.searchBuses(
            "Bearer ${getAccessToken()}",
            origin,
            destination,
            departureDate
        ).enqueue(object : Callback<ListingResponse> {
            override fun onResponse(
                call: Call<ListingResponse>,
                response: Response<ListingResponse>
            ) {
                ResponseHandler.handleResponse(response,
                    onSuccess = {
                        if (it.status.contentEquals("success")) {
                            val buses = it.data
                            getView().showBuses(buses)
                        } else {
                            getView().showError("The city you are searching for is not available.")
                        }
                    },
                    onExpired = {
                        getView().showError(it.message)
                        if(it.data.token_expired.contains("1")){
                            // The message is always shown first; only when token_expired contains
                            // "1" is the view told and the login screen opened, and the cast of
                            // context to Activity throws if this presenter was built with a
                            // non-Activity context.
                            getView().onError(it)
                            openLogin(context as Activity)
                        }
                    }
                )
            }

            override fun onFailure(call: Call<ListingResponse>, t: Throwable) {
                // Transport failures such as no connection land here; a null localized message
                // falls back to "Error".
                getView().showError(t.localizedMessage ?: "Error")
            }
        })
    }

    override fun start() {
        currentView.initViews()
    }

    fun fetchConfiguration() {
        val api = ApiClient.factory.createApiService()

        api.getAppConfiguration(
            "Bearer ${getAccessToken()}")
            .enqueue(object : Callback<AppConfiguration> {
                override fun onResponse(call: Call<AppConfiguration>, response: Response<AppConfiguration>) {
                    ResponseHandler.handleResponse(response,
                        onSuccess = {
                            if (it.status.contentEquals("success")) {
                                // The configuration is kept in the application object and also
                                // saved as Gson JSON under "setting", so it can be read back from
                                // preferences; the account status check runs only after both are
                                // stored.
                                MyApplication.setConfiguration(it)
                                val json = Gson().toJson(it)
                                AppHelper.instance.getPrefsEditor(context)
                                    .putString("setting", json).apply()
                                handleAccountStatus(it.data.user_account_status)
                            } else {
                                Logger.instance.logDebug("Status failed no setting found.")
                            }
                        },
                        onExpired = {
                            getView().showError(it.message)
                            if(it.data.token_expired.contains("1")){
                                getView().onError(it)
                                openLogin(context as Activity)
                            }
                        }
                    )
                }

                override fun onFailure(call: Call<AppConfiguration>, t: Throwable) {
                    getView().showError(t.localizedMessage ?: "Error")
                }
            })
    }

}
