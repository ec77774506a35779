/*
 * Serves the booking screen with navigation helpers (date picker, city search, bus listing) and
 * three authenticated calls: change an order, load a page of bookings, and refund seats. Every
 * call reads the same lazily cached token and enqueues asynchronously. It then sends the result
 * through handle to either a success callback on attachedView or a shared error path. On that path
 * the message is shown and, when token_expired equals "1", onError runs and the user is logged
 * out.
 */
package app.ticket.booking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import base.BasePresenter
import ui.datepicker.DateFragment
import app.network.ApiClient
import app.util.AppHelper
import app.util.Logger
import app.util.ResponseHandler.handle
import com.mirotor.balochtransport.Data.model.response.search.SearchData
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BookingResponse
import com.mirotor.balochtransport.Data.model.response.ticket.change.ChangeResponse
import com.mirotor.balochtransport.Data.model.response.ticket.refund.RefundRequest
import com.mirotor.balochtransport.Data.model.response.ticket.refund.RefundResponse
import com.mirotor.balochtransport.ui.listing.BusListingActivity
import com.mirotor.balochtransport.ui.search.BusSearchCityActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookingPresenter(val context: Context, private val view: BookingFragmentView) : BasePresenter() {

    val tag = "MyBookingPresenter"
    var attachedView: BookingFragmentView = view
        private set
    var loading = false
    /**
     * Read from preferences once, on the first request, and reused for every later call.
     */
    val accessToken by lazy {
        AppHelper.instance.getStringPref(context, "access_token")
    }

    /**
     * The target TextView is handed to the fragment before show, under the "datePicker" tag.
     */
    fun showDatePicker(fragmentManager: FragmentManager, newDateFragment: DateFragment, homeDateTv: TextView) {
        newDateFragment.setDateView(homeDateTv)
        newDateFragment.show(fragmentManager, "datePicker")
    }

    /**
     * The "searchData" extra is added only when type is exactly "to"; any other type, such as
     * "from", sends only the type. The result comes back to the activity under request code 0.
     */
    fun openCitySearch(activity: Activity, type: String, data: SearchData?) {
        val intent = Intent(activity, BusSearchCityActivity::class.java)
        intent.putExtra("type", type)
        if (type.contentEquals("to")) {
            intent.putExtra("searchData", data)
        }
        activity.startActivityForResult(intent, 0)
    }

    /**
     * Every entry in the bundle is copied into the intent's extras unchanged.
     */
    fun openBusListing(activity: Activity, bundle: Bundle) {
        val intent = Intent(activity, BusListingActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * The failure path shows the throwable's localized message as is.
     */
    fun requestChange(invoiceNumber: String) {
        val call =
            ApiClient.factory.createApiService().changeOrder("Bearer ${accessToken}", invoiceNumber)
        call.enqueue(object : Callback<ChangeResponse> {
            override fun onFailure(call: Call<ChangeResponse>, t: Throwable) {
                attachedView.showMessage(t.localizedMessage)
            }

            override fun onResponse(call: Call<ChangeResponse>, response: Response<ChangeResponse>) {
                handle(response, {
                    attachedView.onChangeResponse(it)
                }, {
                    attachedView.showMessage(it.message)
                    if (it.data.token_expired.equals("1")) {
                        attachedView.onError(it)
                        logout(context as Activity)
                    }
                })
            }
        })
    }

    fun initViews(view: View) {
        attachedView.initViews(view)
    }

    /**
     * A success with null data is only logged, so the view gets no callback in that case. Failure
     * messages carry the tag as a prefix, for example "MyBookingPresenter , timeout".
     */
    fun loadBooking(pageId: String) {
        val call =
            ApiClient.factory.createApiService().getBookings("Bearer ${accessToken}", pageId)
        call.enqueue(object : Callback<BookingResponse> {
            override fun onFailure(call: Call<BookingResponse>, t: Throwable) {
                attachedView.showMessage("$tag , ${t.message}")

            }

            override fun onResponse(call: Call<BookingResponse>, response: Response<BookingResponse>) {
                handle(response, {
                    if (it.data != null) {
                        attachedView.onBookingResponse(it)
                    } else {
                        Logger.instance.logDebug("response data null")
                    }
                }, {
                    attachedView.showMessage(it.message)
                    if (it.data.token_expired.equals("1")) {
                        attachedView.onError(it)
                        logout(context as Activity)
                    }
                })
            }
        })
    }

    fun submitRefund(refundRequest: RefundRequest) {
        // The request's fields are passed as separate arguments in the order seats,
        // invoice_number, app, device.
        val call =
            ApiClient.factory.createApiService().refundOrder(
                "Bearer ${accessToken}",
                refundRequest.seats,
                refundRequest.invoice_number,
                refundRequest.app,
                refundRequest.device
            )
        call.enqueue(object : Callback<RefundResponse> {
            override fun onFailure(call: Call<RefundResponse>, t: Throwable) {
                attachedView.showMessage(t.localizedMessage)
            }

            override fun onResponse(call: Call<RefundResponse>, response: Response<RefundResponse>) {
                handle(response,
                    {
                        attachedView.onRefundResponse(it)
                    },
                    {
                        attachedView.showMessage(it.message)
                        // Same expiry check as in the other calls: onError runs first, then logout
                        // with the context cast to Activity.
                        if (it.data.token_expired.equals("1")) {
                            attachedView.onError(it)
                            logout(context as Activity)
                        }
                    })
            }
        })
    }
}
