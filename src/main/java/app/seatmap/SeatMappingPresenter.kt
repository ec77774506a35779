/*
 * Drives the seat map screen: it loads the seat layout for a listing taken from a bundle, and
 * places or releases holds on single seats. All of this goes through asynchronous API calls that
 * carry a bearer token read from preferences. Each HTTP response goes through handle, which passes
 * the body to a small success handler or a ResponseError to the matching error handler. These
 * handlers report to the view and to the caller's Boolean callback. Any error whose token_expired
 * equals "1" makes the view report it and the presenter log out through the host Activity.
 */
package app.seatmap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import base.BasePresenter
import app.network.ApiClient
import app.util.AppHelper
import app.util.Logger
import app.util.ResponseHandler.handle
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.listing.ListingData
import com.mirotor.balochtransport.Data.model.response.mapping.BusSeatResponse
import com.mirotor.balochtransport.Data.model.response.mapping.SeatHoldResponse
import com.mirotor.balochtransport.ui.terminal.TerminalSelectionActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SeatMappingPresenter(
    val context: Context,
    val view: SeatMappingView
) : BasePresenter() {

    private var tag = "SeatMappingPresenter"
    /**
     * The lazy reads the token on first request and keeps it for the presenter's lifetime, so a
     * token stored later is not picked up.
     */
    private val accessTokenLazy = lazy { AppHelper.instance.getStringPref(context, "access_token") }
    val accessToken: String get() = accessTokenLazy.value

    fun loadSeatMap(segmentKey: String, categoryCode: String, departureDate: String, origin: String, destination: String) {
        ApiClient.factory.createApiService().getBusSeatMap(
            "Bearer $accessToken",
            segmentKey,
            categoryCode,
            departureDate,
            origin,
            destination
        ).enqueue(object : Callback<BusSeatResponse> {
            override fun onResponse(call: Call<BusSeatResponse>, response: Response<BusSeatResponse>) {
                // New handler objects are made for each response, and each keeps the presenter so
                // it can reach its view, context and logout.
                val successHandler = SeatMapSuccessHandler(this@SeatMappingPresenter)
                val errorHandler = SeatMapErrorHandler(this@SeatMappingPresenter)
                handle(response, successHandler::onSeatMapLoaded, errorHandler::onSeatMapError)
            }

            // Transport failures bypass handle and only show the message, falling back to "Error"
            // when the throwable has none.
            override fun onFailure(call: Call<BusSeatResponse>, t: Throwable) {
                view.showError(t.localizedMessage ?: "Error")
            }
        })
    }

    fun openTerminalSelection(activity: Activity, bundle: Bundle) {
        val intent = Intent(activity, TerminalSelectionActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun loadFromBundle(bundle: Bundle) {
        // From API 33 the class-checked overload is used; older versions cast with as?, which
        // yields null for a missing key or a value of another type.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", ListingData::class.java)
        } else {
            bundle.getParcelable<Parcelable>("data") as? ListingData
        }

        // The !! throws a NullPointerException when the bundle held no ListingData, so callers
        // must put one under "data" first.
        loadSeatMap(
            segmentKey = data!!.SegmentKey.toString(),
            categoryCode = data.CategoryCode,
            departureDate = data.QueryDepartureTime,
            origin = data.Origin.Code,
            destination = data.Destination.Code
        )
    }

    /**
     * Only initialises the views; no seat data is fetched until loadFromBundle or loadSeatMap is
     * called.
     */
    override fun start() {
        view.initViews()
    }

    private class SeatMapSuccessHandler(private val presenter: SeatMappingPresenter) {
        fun onSeatMapLoaded(response: BusSeatResponse) {
            presenter.view.showSeats(response.data.toList())
        }
    }

    private class SeatMapErrorHandler(private val presenter: SeatMappingPresenter) {
        fun onSeatMapError(error: ResponseError) {
            presenter.view.showError(error.message)
            // This is an exact, case-sensitive match on "1". The cast requires the presenter to
            // have been created with an Activity context and throws ClassCastException otherwise.
            if (error.data.token_expired.equals("1", false)) {
                presenter.view.onError(error)
                presenter.logout(presenter.context as Activity)
            }
        }
    }


    /**
     * Reports true only when the server answers with a status other than "fail". On a network
     * failure HoldSeatCallback only logs, so onResultCallBack is never called.
     */
    fun holdSeat(seatCode: String, onResultCallBack: (Boolean) -> Unit) {
        ApiClient.factory.createApiService().holdSeat(
            "Bearer " + accessToken,
            seatCode
        ).enqueue(HoldSeatCallback(onResultCallBack, this))
    }

    /**
     * Same contract as holdSeat, through the releaseSeatHold endpoint.
     */
    fun releaseSeat(seatCode: String, onResultCallBack: (Boolean) -> Unit) {
        ApiClient.factory.createApiService().releaseSeatHold(
            "Bearer " + accessToken,
            seatCode
        ).enqueue(ReleaseSeatCallback(onResultCallBack, this))
    }

    // HOLD SEAT CALLBACK
    private class HoldSeatCallback(private val onResultCallBack: (Boolean) -> Unit,
                                   private val presenter: SeatMappingPresenter
    ) : Callback<SeatHoldResponse> {

        override fun onResponse(call: Call<SeatHoldResponse>, response: Response<SeatHoldResponse>) {
            val successHandler = HoldSeatSuccessHandler(onResultCallBack, presenter)
            val errorHandler = HoldSeatErrorHandler(onResultCallBack, presenter)
            handle(
                response,
                successHandler::onHoldResult,
                errorHandler::onHoldError
            )
        }

        override fun onFailure(call: Call<SeatHoldResponse>, t: Throwable) {
            Logger.instance.logError(t.message, t)
        }
    }

    private class HoldSeatSuccessHandler(
        private val onResultCallBack: (Boolean) -> Unit,
        private val presenter: SeatMappingPresenter
    ) {
        fun onHoldResult(response: SeatHoldResponse) {
            // Any status other than the exact string "fail" counts as a successful hold; for
            // example, "success" gives true and shows no message.
            if (response.status == "fail") {
                onResultCallBack(false)
                presenter.view.showError(response.message)
            } else {
                onResultCallBack(true)
            }
        }
    }

    private class HoldSeatErrorHandler(
        private val onResultCallBack: (Boolean) -> Unit,
        private val presenter: SeatMappingPresenter
    ) {
        fun onHoldError(error: ResponseError) {
            // The caller learns of the failure before the error is shown and before any logout
            // starts.
            onResultCallBack(false)
            presenter.view.showError(error.message)
            if (error.data.token_expired.equals("1", false)) {
                presenter.view.onError(error)
                presenter.logout(presenter.context as Activity)
            }
        }
    }

    // RELEASE SEAT CALLBACK
    private class ReleaseSeatCallback(
        private val onResultCallBack: (Boolean) -> Unit,
        private val presenter: SeatMappingPresenter
    ) : Callback<SeatHoldResponse> {

        /**
         * Mirrors HoldSeatCallback, so the same routing, the "fail" check and the token-expiry
         * logout apply to releases.
         */
        override fun onResponse(call: Call<SeatHoldResponse>, response: Response<SeatHoldResponse>) {
            val successHandler = ReleaseSeatSuccessHandler(onResultCallBack, presenter)
            val errorHandler = ReleaseSeatErrorHandler(onResultCallBack, presenter)
            handle(
                response,
                successHandler::onReleaseResult,
                errorHandler::onReleaseError
            )
        }

        override fun onFailure(call: Call<SeatHoldResponse>, t: Throwable) {
            // The failure is only logged; the release callback is not invoked here.
            Logger.instance.logError(t.localizedMessage, t)
        }
    }

    private class ReleaseSeatSuccessHandler(
        private val onResultCallBack: (Boolean) -> Unit,
        private val presenter: SeatMappingPresenter
    ) {
        fun onReleaseResult(response: SeatHoldResponse) {
            if (response.status == "fail") {
                onResultCallBack(false)
                presenter.view.showError(response.message)
            } else {
                onResultCallBack(true)
            }
        }
    }

    private class ReleaseSeatErrorHandler(
        private val onResultCallBack: (Boolean) -> Unit,
        private val presenter: SeatMappingPresenter
    ) {
        fun onReleaseError(error: ResponseError) {
            // Same ordering as onHoldError: false first, then the message, then the token check.
            onResultCallBack(false)
            presenter.view.showError(error.message)
            if (error.data.token_expired.equals("1", false)) {
                presenter.view.onError(error)
                presenter.logout(presenter.context as Activity)
            }
        }
    }


}
