/*
 * Shows a grid of seats for a chosen bus, acting as the SeatMappingView that SeatMappingPresenter
 * drives. onCreate inflates ListScreenBinding and starts the presenter. initViews wires the
 * toolbar and the five-column grid, hides the seat scroll area, shows the GIF banner as a loader
 * and passes the intent extras to the presenter. showSeats builds a SeatAdapter from the seat
 * list, reads the ListingData parcelable stored under "data" and gives the adapter's click
 * listener to the Next button, then swaps the banner for the scroll view. showError performs the
 * same swap and shows a toast.
 */
package com.mirotor.balochtransport.ui.mapping

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListScreenBinding
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.listing.ListingData
import com.mirotor.balochtransport.Data.model.response.mapping.Seat
import com.bumptech.glide.Glide
import com.github.ybq.android.spinkit.SpinKitView
import res.AppColors
import res.AppDrawables
import res.ViewIds
import app.seatmap.SeatAdapter
import app.seatmap.SeatMappingPresenter
import app.seatmap.SeatMappingView
import app.util.Logger

class SeatMappingActivity : AppCompatActivity(), SeatMappingView {
    lateinit var binding: ListScreenBinding;
    lateinit var mPresenter: SeatMappingPresenter
    /**
     * In this class seatPrice is only read: its starting value of 0 is passed to SeatAdapter in
     * showSeats.
     */
    private var seatPrice = 0
    /**
     * Column count for the GridLayoutManager, so seats are laid out five per row.
     */
    private val columnCount = 5
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: SeatAdapter
    private var tag = "SeatMappingActivity"
    lateinit var nextBtn: CardView

    lateinit var scrollView: ScrollView
    lateinit var seatMappingRL: RelativeLayout
    /**
     * Kept nullable and handed to SeatAdapter without a null check.
     */
    private var loadingView: SpinKitView? = null

    private fun onBackClicked(activity: SeatMappingActivity, it: View?) {
        activity.onBackPressed()
    }

    private fun setupToolbar() {
        val title = findViewById<View>(ViewIds.toolbarTitle) as TextView
        val backBtn = findViewById<View>(ViewIds.toolbarBack) as ImageView
        val drawer = findViewById<View>(ViewIds.toolbarDrawer) as ImageView
        val searchBtn = findViewById<View>(ViewIds.toolbarSearch) as ImageView
        val rl = findViewById<View>(ViewIds.toolbarLayout) as RelativeLayout

        title.text = "Seat Selection"
        drawer.visibility = View.GONE
        backBtn.visibility = View.VISIBLE
        searchBtn.visibility = View.INVISIBLE
        title.visibility = View.VISIBLE
        rl.setBackgroundColor(ContextCompat.getColor(this, AppColors.toolbarColor))

        val activity = this

        // The back arrow behaves like the system back button.
        backBtn.setOnClickListener { onBackClicked(activity, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        mPresenter = SeatMappingPresenter(this, this)
        mPresenter.start()
    }

    fun loadBanner() {
        Glide.with(this@SeatMappingActivity).asGif().load(AppDrawables.loaderGif)
            .into(binding.footerBinding.bannerImage)
        // The banner acts as the loading indicator until hideLoader runs.
        binding.footerBinding.bannerLayout.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        // hideLoader runs first, so the seat area becomes visible even on error; the message is
        // then toasted and also logged at debug level.
        hideLoader()
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
        Logger.instance.logDebug(error)
    }

    override fun initViews() {

        setupToolbar()

        val manager = GridLayoutManager(this, columnCount)

        nextBtn = findViewById<View>(ViewIds.seatNextButton) as CardView
        recyclerView = findViewById<View>(ViewIds.seatRecyclerView) as RecyclerView
        scrollView = findViewById<View>(ViewIds.seatScrollView) as ScrollView
        seatMappingRL = findViewById<View>(ViewIds.seatMappingLayout) as RelativeLayout
        loadingView = findViewById(ViewIds.seatLoadingView)

        // The seat area stays hidden until hideLoader runs from showSeats or showError.
        scrollView.visibility = View.GONE
        recyclerView.layoutManager = manager

        loadBanner();
        // loadFromBundle is called only after every lateinit view above is assigned, because
        // showSeats and hideLoader read those fields and would throw
        // UninitializedPropertyAccessException if reached earlier; the !! throws if the activity
        // has no extras.
        mPresenter.loadFromBundle(intent.extras!!)

    }

    override fun onError(error: ResponseError) {
    }

    fun hideLoader() {
        // The banner is hidden and the seat area shown in one step; an IllegalStateException is
        // logged instead of propagating.
        try {
            binding.footerBinding.bannerLayout.visibility = View.GONE

            scrollView.visibility = View.VISIBLE
        } catch (e: IllegalStateException) {
            Logger.instance.logError(e.message, e)
        }
    }

    override fun showSeats(seatList: List<Any?>) {
        val extras = intent.extras!!
        // The adapter receives the seat layout, the loading view, the price view from the binding,
        // the current seatPrice and the intent extras.
        adapter =
            SeatAdapter(this, seatList as List<Seat>, mPresenter, seatMappingRL, loadingView, binding.activitySeatPrice, seatPrice, extras)
        val bundle = intent.extras!!
        // From Android 13 (TIRAMISU) the typed getParcelable overload is used; older versions use
        // the untyped call with an as? cast, so a missing or different value gives null.
        val data: ListingData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", ListingData::class.java)
        } else {
            bundle.getParcelable("data") as? ListingData
        }
        // The Next button's listener comes from the adapter and is given this activity and the
        // ListingData, which may be null.
        nextBtn.setOnClickListener(adapter.getSeatClickListener(this, data))
        recyclerView.adapter = adapter
        // The loader is hidden only after the adapter is attached, so the grid is populated when
        // it appears.
        hideLoader()
    }
}
