/*
 * Drives the home screen through HomeView. fetchConfiguration sends the stored access token as a
 * bearer header. On success it stores the configuration on the application and gives the view its
 * sliders, calendar day range and account status, and only then asks for the popups. The popup
 * answer is saved as JSON under the "popup" preference, and a dialog opens unless MyApplication
 * reports popups disabled or one already shown. Both requests share onError, which reports the
 * server's error and logs out when it says the token expired. Each callback first checks
 * view.isAdded(), so answers that arrive after the screen has gone change nothing.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.network.ApiClient
import app.util.AppHelper
import app.util.ResponseHandler
import base.BasePresenter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.configuration.AppConfiguration
import com.mirotor.balochtransport.Data.model.response.popup.PopupResponse
import com.mirotor.balochtransport.Data.model.response.search.SearchData
import com.mirotor.balochtransport.MyApplication
import com.mirotor.balochtransport.ui.listing.BusListingActivity
import com.mirotor.balochtransport.ui.search.BusSearchCityActivity
import res.LayoutIds
import res.ViewIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.datepicker.DateFragment

/**
 * Home: loads the configuration (sliders, date range, account status) and the popup, and opens the
 * city pickers, the date picker and the bus search.
 */
class HomePresenter(private val view: HomeView, private val activity: Activity) : BasePresenter() {

    /**
     * Read from preferences again on each use, so a token saved after this presenter was built is
     * still the one sent.
     */
    private val accessToken: String
        get() = AppHelper.instance.getStringPref(activity, "access_token")

    fun setupViews(rootView: View) {
        view.setupViews(rootView)
    }

    fun fetchConfiguration() {
        val api = ApiClient.factory.createApiService()
        api.getAppConfiguration("Bearer $accessToken").enqueue(object : Callback<AppConfiguration> {
            override fun onFailure(call: Call<AppConfiguration>, t: Throwable) {
                // Failures with no HTTP answer at all land here; the thrown message is shown, or a
                // fixed text when it has none.
                if (!view.isAdded()) return
                view.showMessage(t.localizedMessage ?: "Could not load the configuration.")
            }

            override fun onResponse(call: Call<AppConfiguration>, response: Response<AppConfiguration>) {
                if (!view.isAdded()) return
                // ResponseHandler sends a non-success status or an empty body to onError instead
                // of this lambda.
                ResponseHandler.handle(response, { config ->
                    MyApplication.setConfiguration(config)
                    view.saveConfiguration(config)
                    view.showSliders(config.data.sliders)
                    view.onDateRangeSet(config.data.calenderDaysRange)
                    view.handleAccountStatus(config.data.user_account_status)
                    // Popups are requested only after a configuration arrives, so when the
                    // configuration fails no popup is fetched either.
                    fetchPopups()
                }, ::onError)
            }
        })
    }

    private fun fetchPopups() {
        ApiClient.factory.createApiService().getPopups("Bearer $accessToken").enqueue(object : Callback<PopupResponse> {
            override fun onFailure(call: Call<PopupResponse>, t: Throwable) {
                if (!view.isAdded()) return
                view.showMessage(t.localizedMessage ?: "Could not load the news.")
            }

            override fun onResponse(call: Call<PopupResponse>, response: Response<PopupResponse>) {
                if (!view.isAdded()) return
                ResponseHandler.handle(response, { popup ->
                    AppHelper.instance.saveString(activity, "popup", Gson().toJson(popup))
                    // The JSON is saved before this check, so it is stored even when no dialog
                    // opens.
                    if (!MyApplication.isPopupDisabled() && !MyApplication.isPopupShown()) {
                        showPopup(popup)
                    }
                }, ::onError)
            }
        })
    }

    private fun onError(error: ResponseError) {
        view.onRequestError(error)
        view.showMessage(error.message)
        // The server marks an expired session with the string "1"; any other value, null included,
        // leaves the user signed in, and only "1" runs the inherited logout.
        if (error.data.token_expired == "1") {
            logout(activity)
        }
    }

    /** Shows the first popup in a dialog, once a run of the app. */
    fun showPopup(popup: PopupResponse) {
        // An empty list returns before the shown flag is set, so a later answer with items can
        // still open a dialog.
        val item = popup.data.firstOrNull() ?: return
        // Set before the dialog is built, so a second answer in the same run is stopped by the
        // isPopupShown check in fetchPopups.
        MyApplication.setPopupShown(true)
        val dialog = AppHelper.instance.createCenteredDialog(activity, LayoutIds.dialogPopup, true)
        dialog.findViewById<TextView>(ViewIds.popupTitle).text = item.title
        dialog.findViewById<TextView>(ViewIds.popupDescription).text = item.description
        // item.image is a path, so it is appended to the API base URL before Glide loads it.
        Glide.with(activity).load(ApiClient.getBaseUrl() + item.image).into(dialog.findViewById<ImageView>(ViewIds.popupImage))
        dialog.findViewById<View>(ViewIds.popupClose).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Uses the activity passed in, not the presenter's own, and hands the bundle's extras to the
     * listing screen unchanged.
     */
    fun openSearchResults(activity: Activity, bundle: Bundle) {
        activity.startActivity(Intent(activity, BusListingActivity::class.java).putExtras(bundle))
    }

    fun showDatePicker(manager: FragmentManager, dateFragment: DateFragment, dateView: TextView) {
        // The target view is handed to the fragment before show, which adds it under the tag
        // "date".
        dateFragment.setDateView(dateView)
        dateFragment.show(manager, "date")
    }

    /** Opens the city picker; the destination picker is told the origin so it can leave it out. */
    fun openSearch(type: String, searchData: SearchData?) {
        val intent = Intent(activity, BusSearchCityActivity::class.java).putExtra("type", type)
        // Without search data the extra is left out rather than put as null.
        if (searchData != null) {
            intent.putExtra("searchData", searchData)
        }
        // Request code 0; the picked city comes back through the activity's onActivityResult.
        activity.startActivityForResult(intent, 0)
    }
}
