/*
 * Shows a list of buses in a vertical RecyclerView, acting as the BusListingView that
 * BusListingPresenter drives. onCreate builds the layout from ListingBinding and loads the stored
 * user. It then starts the presenter and passes it the launching intent's extras through
 * restoreSearch. initViews sets up the toolbar and the list, and shows the animated GIF footer
 * banner as a loading indicator. showBuses and showError both end by hiding that banner one second
 * later. Because extras are force-unwrapped in onCreate and showBuses, the activity must be
 * started with extras.
 */
package com.mirotor.balochtransport.ui.listing

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListingBinding
import ui.listing.BusListAdapter
import ui.listing.BusListingPresenter
import ui.listing.BusListingView
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.auth.User
import com.bumptech.glide.Glide
import res.AppColors
import res.AppDrawables
import res.ViewIds
import app.util.AppHelper
import app.util.Logger

class BusListingActivity : AppCompatActivity(), BusListingView {
    lateinit var binding: ListingBinding
    lateinit var mPresenter: BusListingPresenter

    private var listRecyclerView: RecyclerView? = null

    private var user: User? = null
    private var tag = "BusListingActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ListingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Reads the user stored under the "user" key into a nullable field, so a missing user
        // leaves it null.
        user = AppHelper.instance.getUser(this, "user");
        mPresenter = BusListingPresenter(this, this)
        mPresenter.start()

        // start is called before restoreSearch, so the presenter is set up before it receives the
        // search extras; the !! throws NullPointerException if the activity was launched without
        // extras.
        mPresenter.restoreSearch(intent.extras!!)
    }

    /*
 * This will turn off progress loader
 * */
    private fun hideLoader(activity: BusListingActivity) {
        // An IllegalStateException while hiding the banner is logged rather than rethrown, so the
        // delayed callback does not crash the activity.
        try {
            binding.footerBinding.bannerLayout.visibility = View.GONE
        } catch (e: IllegalStateException) {
            Logger.instance.logError(e.message, e)
        }
    }

    private fun setupToolbar() {
        val title = findViewById<View>(ViewIds.toolbarTitle) as TextView
        val backBtn = findViewById<View>(ViewIds.toolbarBack) as ImageView
        val drawer = findViewById<View>(ViewIds.toolbarDrawer) as ImageView
        val searchBtn = findViewById<View>(ViewIds.toolbarSearch) as ImageView
        val rl = findViewById<View>(ViewIds.toolbarLayout) as RelativeLayout

        title.text = "Time Selection"
        drawer.visibility = View.GONE
        backBtn.visibility = View.VISIBLE
        searchBtn.visibility = View.INVISIBLE
        title.visibility = View.VISIBLE
        rl.setBackgroundColor(ContextCompat.getColor(this, AppColors.toolbarColor))

        val activity = this

        // The back arrow behaves like the system back button.
        backBtn.setOnClickListener { onBackClicked(activity, it) }
    }

    private fun onBackClicked(activity: BusListingActivity, it: View?) {
        activity.onBackPressed()
    }

    override fun showError(error: String) {
        hideLoaderDelayed()
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
    }

    override fun initViews() {

        setupToolbar()

        listRecyclerView = findViewById<View>(ViewIds.busRecyclerView) as RecyclerView

        val layoutManager = LinearLayoutManager(this)
        // A plain LinearLayoutManager stacks the buses vertically, one per row.
        listRecyclerView!!.layoutManager = layoutManager

        // The banner stays visible as the loader until buses or an error arrive.
        loadBanner();

    }

    override fun onError(error: ResponseError) {
    }

    fun hideLoaderDelayed() {
        // Hiding waits 1000 ms, so the banner stays at least one second after results arrive; the
        // !! throws if this is called from a thread without a Looper.
        Handler(Looper.myLooper()!!).postDelayed({ hideLoader(this) }, 1000L)
    }

    fun loadBanner() {
        Glide.with(this@BusListingActivity).asGif().load(AppDrawables.loaderGif).into(binding.footerBinding.bannerImage)
        binding.footerBinding.bannerLayout.visibility = View.VISIBLE
        // bringToFront keeps the banner drawn above the list while it loads.
        binding.footerBinding.bannerLayout.bringToFront()
    }

    override fun showBuses(list: List<Any?>) {
        // For example, an empty list leaves the RecyclerView with no adapter and shows emptyLayout
        // instead, while a list of three items gets a BusListAdapter that also receives the
        // presenter and the intent extras.
        if (list.isNotEmpty()) {
            listRecyclerView!!.adapter = BusListAdapter(this, list, mPresenter, intent.extras!!)
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
        }
        hideLoaderDelayed()
        // Configuration is fetched only after the result has been shown, whether or not the list
        // was empty.
        mPresenter.fetchConfiguration()
    }
}
