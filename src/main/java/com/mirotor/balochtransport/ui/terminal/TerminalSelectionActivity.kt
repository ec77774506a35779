/*
 * Lets the user pick a terminal for a chosen listing and submit the ticket. initViews reads the
 * listing, seats and an optional ticket-change token from the intent. It asks TerminalPresenter
 * for terminals using the listing's origin code, departure time, segment key and category code.
 * The presenter answers through showTerminals, which stores the list and fills the spinner.
 * Tapping the card submits the selected terminal. showError re-enables the card for a retry. A
 * full-screen loading overlay with a GIF is shown during work and hidden after a one-second delay.
 */
package com.mirotor.balochtransport.ui.terminal

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import res.AppColors
import res.AppDrawables
import res.ViewIds
import app.network.ApiClient
import app.ui.binding.SpinnerCardBinding
import app.util.Logger
import terminal.TerminalAdapter
import terminal.TerminalPresenter
import terminal.TerminalView
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.listing.ListingData
import com.mirotor.balochtransport.Data.model.response.terminal.Terminal
import com.mirotor.balochtransport.MyApplication
import com.bumptech.glide.Glide

class TerminalSelectionActivity : AppCompatActivity(), TerminalView {

    private val tag = "Terminal"

    lateinit var presenter: TerminalPresenter

    lateinit var binding: SpinnerCardBinding

    lateinit var terminalAdapter: TerminalAdapter

    /**
     * Starts empty, so a tap before showTerminals arrives submits nothing.
     */
    private var terminals: List<Terminal> = ArrayList()

    private fun onSubmitClicked(
        activity: TerminalSelectionActivity,
        data: ListingData,
        seats: String?,
        ticketChangeToken: String,
        v: View?
    ) {
        // The card is disabled before submitting, so repeated taps cannot send duplicates.
        // showError enables it again. seats!! throws if the intent has no "seats" extra.
        if (!activity.terminals.isEmpty())
        {
            activity.binding.cardView.isEnabled = false
            activity.showLoading()
            // The spinner position maps straight to this list because showTerminals builds the
            // adapter from the same list. For example, position 2 selects terminals[2].
            val terminal: Terminal = activity.terminals[activity.binding.spinner.selectedItemPosition]
            activity.presenter.submitTicket(data, seats!!, terminal, ticketChangeToken)
        }
    }

    /**
     * An IllegalStateException raised while hiding the overlay is logged, not thrown out of the
     * delayed callback.
     */
    private fun hideLoadingOverlay(activity: TerminalSelectionActivity) {
        try {
            activity.binding.footerBinding.overlay.setVisibility(View.GONE)
        } catch (e: IllegalStateException) {
            Logger.instance.logError(e.message, e)
        }
    }

    private fun initToolbar() {
        val t = findViewById<View>(ViewIds.toolbarTitle) as TextView
        val ivBack = findViewById<View>(ViewIds.toolbarBack) as ImageView
        val ivHelp = findViewById<View>(ViewIds.toolbarHelp) as ImageView
        val ivFilter = findViewById<View>(ViewIds.toolbarFilter) as ImageView
        val baseLayout = findViewById<View>(ViewIds.toolbarLayout) as RelativeLayout

        t.text = "Terminal"
        ivHelp.visibility = View.GONE
        ivBack.visibility = View.VISIBLE
        ivFilter.visibility = View.INVISIBLE
        t.visibility = View.VISIBLE
        baseLayout.setBackgroundColor(ContextCompat.getColor(this, AppColors.toolbarBackground))

        ivBack.setOnClickListener { v: View? -> onBackClicked(activity = this, v) }
    }

    private fun onBackClicked(activity: TerminalSelectionActivity, view: View?) {
        activity.onBackPressed()
    }

    /**
     * Besides the toast, this re-enables the card and hides the overlay, so the user can try again
     * after a failed load or submit.
     */
    override fun showError(error: String) {
        Logger.instance.logDebug(error)
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
        binding.cardView.isEnabled = true
        hideLoading()
    }

    override fun initViews() {
        initToolbar()
        showLoading()
        // With no loaded configuration, no policy image is shown. The image URL is the base URL
        // with the picture path appended.
        MyApplication.configuration?.let {
            Glide.with(this)
                .load(ApiClient.imageBaseUrl()+it.data.policy.picture)
                .fitCenter()
                .into(binding.imageView)
        }
        val extras = intent.extras!!
        // On API 33 and later the typed lookup is used. Older versions use the untyped lookup with
        // a safe cast, which gives null for a value of another type.
        val data: ListingData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable("data", ListingData::class.java)
        } else {
            extras.getParcelable<Parcelable>("data") as? ListingData
        }
        val seats: String? = intent.extras!!.getString("seats")
        // Defaults to an empty string when the intent carries no token.
        var ticketChangeToken = ""
        if (intent.extras!!.getString("ticketChangeToken") != null) {
            ticketChangeToken = intent.extras!!.getString("ticketChangeToken")!!
        }
        // data!! throws if the "data" extra is missing or is not a ListingData.
        presenter.loadTerminals(
            data!!.Origin.Code,
            data.DepartureTime,
            data.SegmentKey.toString(),
            data.CategoryCode
        )

        // The listener captures the data, seats and token read above, so every submit uses this
        // intent's values.
        binding.cardView.setOnClickListener { v: View? ->
            onSubmitClicked(
                activity = this,
                data,
                seats,
                ticketChangeToken,
                v
            )
        }
    }

    override fun showApiError(error: ResponseError) {}

    override fun hideLoading() {
        // Hides the overlay 1000 ms later on the calling thread's looper. myLooper()!! requires
        // that this is called from a looper thread such as the main thread.
        Handler(Looper.myLooper()!!).postDelayed({
            hideLoadingOverlay(this)
        }, 1000)
    }

    override fun showTerminals(terminals: List<Terminal>) {
        // The list is stored before the adapter is built from it, which keeps spinner positions
        // and list indices aligned.
        this.terminals = terminals
        terminalAdapter = TerminalAdapter(this, terminals)
        binding.spinner.adapter = terminalAdapter
        hideLoading()
    }

    fun showLoading() {
        Glide.with(this).asGif().load(AppDrawables.loadingAnimation).into(binding.footerBinding.loader)
        binding.footerBinding.overlay.setVisibility(View.VISIBLE)
        // Raises the overlay above its sibling views, so it covers the content while loading.
        binding.footerBinding.overlay.bringToFront()
    }

    /**
     * The binding is set before the presenter starts, because initViews and the other callbacks
     * use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpinnerCardBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        presenter = TerminalPresenter(this, this)
        presenter.start()
    }


}
