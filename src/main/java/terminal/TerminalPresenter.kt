/*
 * Runs the API calls of the terminal screen. loadTerminals fetches a bus's departure terminals for
 * TerminalView, and submitTicket reserves seats at a terminal, then opens InvoiceActivity with the
 * result. Both requests send the stored access token as a Bearer header and run asynchronously
 * through Retrofit callbacks. ResponseHandler separates usable answers from API errors. Both calls
 * pass their API errors to onError, which logs the user out on an expired token.
 */
package terminal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.network.ApiClient
import app.util.AppHelper
import app.util.ResponseHandler
import base.BasePresenter
import com.google.gson.Gson
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.listing.ListingData
import com.mirotor.balochtransport.Data.model.response.reservation.SeatReservationResponse
import com.mirotor.balochtransport.Data.model.response.terminal.Terminal
import com.mirotor.balochtransport.Data.model.response.terminal.TerminalResponse
import com.mirotor.balochtransport.ui.invoice.InvoiceActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the departure terminals of the chosen bus and reserves the held seats from the chosen one;
 * the new invoice opens on success.
 */
class TerminalPresenter(private val activity: Activity, private val view: TerminalView) : BasePresenter() {

    /**
     * Read from the "access_token" preference on each use, so a token saved after this presenter
     * was built is still sent.
     */
    private val accessToken: String
        get() = AppHelper.instance.getStringPref(activity, "access_token")

    override fun start() {
        view.initViews()
    }

    fun loadTerminals(origin: String, departureDate: String, segmentKey: String, categoryCode: String) {
        ApiClient.factory.createApiService().getSourceTerminals("Bearer $accessToken", origin, departureDate, segmentKey, categoryCode)
            .enqueue(object : Callback<TerminalResponse> {
                override fun onFailure(call: Call<TerminalResponse>, t: Throwable) {
                    // A network failure shows the throwable's message, or a fixed text when it has
                    // none.
                    view.showError(t.localizedMessage ?: "Could not load the terminals.")
                }

                override fun onResponse(call: Call<TerminalResponse>, response: Response<TerminalResponse>) {
                    ResponseHandler.handle(response, {
                        // A parsed answer whose status is not "success" counts as no terminals
                        // rather than an API error.
                        if (it.status == "success") view.showTerminals(it.data) else view.showError("No terminals found.")
                    }, ::onError)
                }
            })
    }

    fun submitTicket(data: ListingData, seats: String, terminal: Terminal, ticketChangeToken: String) {
        // Sends the listing's price, origin and destination codes, times and category, plus the
        // terminal name, the seat string as given, the device name, the platform "android" and the
        // change token.
        ApiClient.factory.createApiService().reserveSeats("Bearer $accessToken", data.TotalPrice.toString(), data.Origin.Code,
            data.Destination.Code, data.DepartureTime, data.ArrivalTime, terminal.name, seats, AppHelper.instance.deviceName,
            "android", ticketChangeToken, data.CategoryCode)
            .enqueue(object : Callback<SeatReservationResponse> {
                override fun onFailure(call: Call<SeatReservationResponse>, t: Throwable) {
                    view.showError(t.localizedMessage ?: "Could not reserve the seats.")
                }

                override fun onResponse(call: Call<SeatReservationResponse>, response: Response<SeatReservationResponse>) {
                    ResponseHandler.handle(response, {
                        // Success needs both the status "success" and non-null data; anything else
                        // shows the server's message.
                        val reservation = it.data
                        if (it.status == "success" && reservation != null) {
                            val extras = Bundle()
                            // Gson turns the reservation into JSON text, while the listing and
                            // terminal travel as Parcelables.
                            extras.putString("reservation", Gson().toJson(reservation))
                            extras.putParcelable("listingData", data)
                            extras.putString("seats", seats)
                            extras.putParcelable("terminal", terminal)
                            view.hideLoading()
                            activity.startActivity(Intent(activity, InvoiceActivity::class.java).putExtras(extras))
                        } else {
                            view.showError(it.message)
                        }
                    }, ::onError)
                }
            })
    }

    /**
     * Shows the error in structured form and as text. The user is logged out only when
     * token_expired is exactly "1".
     */
    private fun onError(error: ResponseError) {
        view.showApiError(error)
        view.showError(error.message)
        if (error.data.token_expired == "1") {
            logout(activity)
        }
    }
}
