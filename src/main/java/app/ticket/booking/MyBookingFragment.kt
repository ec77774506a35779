/*
 * Shows the user's bookings as a paged list inside a nested scroll view and opens the refund,
 * change or invoice screen for a chosen booking. Pages are requested from BookingPresenter by page
 * number. Each non-empty result is appended to bookings, and the adapter is handed that same list.
 * Two flags control paging: canLoadMore blocks a new request while one is pending, and isLoadData
 * stops paging after an empty page. After the refund dialog closes with the presenter's loading
 * flag set, the list is cleared and reloaded from page one.
 */
package app.ticket.booking

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.AppHelper
import app.util.Logger
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.auth.User
import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BookingResponse
import com.mirotor.balochtransport.Data.model.response.ticket.change.ChangeResponse
import com.mirotor.balochtransport.Data.model.response.ticket.refund.RefundResponse
import com.mirotor.balochtransport.ui.invoice.InvoiceActivity
import com.bumptech.glide.Glide
import res.AppDrawables
import res.ViewIds
import app.ui.binding.RecyclerPageBinding
import base.BaseFragment

class MyBookingFragment : BaseFragment(), BookingFragmentView
{
    private val tag = "MyBookingFragment"
    val bookings = mutableListOf<Booking>()
    lateinit var presenter: BookingPresenter
    lateinit var binding : RecyclerPageBinding
    lateinit var bottomNavigation : LinearLayout
    private var user: User? = null
    private var selectedBooking: Booking? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: BookingAdapter? = null
    // One-based page number that the next request will send. Only this fragment changes it; other
    // code can only read it.
    var pageIndex = 1
        private set
    // Snapshot of the layout manager's counts, refreshed on each qualifying scroll event and used
    // only in the end-of-list test.
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisibleItem = 0
    // Becomes false when a page comes back empty, which ends paging until a refund reload sets it
    // back to true.
    private var isLoadData = true
    // False while a page request is in flight. onBookingResponse and showMessage set it back to
    // true.
    private var canLoadMore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate because initViews and the adapter both need the presenter before any
        // page loads.
        presenter = BookingPresenter(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and without the container, so the passed
        // inflater and container are not used.
        binding = RecyclerPageBinding.inflate(layoutInflater)

        return binding.rootView
    }


    override fun initViews(view: View) {
        user = AppHelper.instance.getUser(baseActivity(), "user")

        presenter.setupToolbar(baseActivity(), "My Tickets", false)

        // The bottom bar belongs to the host activity, not this layout, so it is looked up there
        // and made visible.
        bottomNavigation = baseActivity().findViewById<View>(ViewIds.bottomNavigation) as LinearLayout
        bottomNavigation.visibility = View.VISIBLE
        layoutManager = LinearLayoutManager(baseActivity())
        binding.recyclerList.layoutManager = layoutManager
        adapter = BookingAdapter(baseActivity(), bookings, presenter, this)
        binding.recyclerList.adapter = adapter!!

        // Load the next page once the list is scrolled down to its end
        binding.scrollContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null
                && scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight
                && scrollY > oldScrollY
            ) {
                // Reached only on a downward scroll whose position has reached the bottom of the
                // scroll view's last child.
                visibleItemCount = layoutManager!!.childCount
                totalItemCount = layoutManager!!.itemCount
                firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()

                if (isLoadData) {
                    // Example: 5 visible rows starting at position 15 of 20 gives 5 + 15 = 20 ≥
                    // 20, so the next page loads. Starting at position 10, it gives 15, so nothing
                    // loads.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount && canLoadMore)
                    {
                        // Cleared before the request so that further scroll events cannot send a
                        // second request for the same page.
                        canLoadMore = false;
                        loadNextPage()
                    }
                } else {
                    Log.e("PAGINATION", "isLoadData = false")
                }
            }
        })

        // Initial load of page 1. Later pages come only from the scroll listener.
        showLoading();
        presenter.loadBooking(pageIndex.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.initViews(view)
    }

    override fun initListeners() {}

    fun showLoading() {
        binding.headerSection.loadingContainer.bringToFront()
        Glide.with(this).asGif().load(AppDrawables.loading).into(binding.headerSection.loadingImage)
        binding.headerSection.loadingContainer.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // An IllegalStateException here is logged instead of thrown.
        try {
            binding.headerSection.loadingContainer.visibility = View.GONE
        } catch (ex: IllegalStateException) {
            Logger.instance.logError(ex.message, ex)
        }
    }

    // The message is only logged, not shown to the user. Paging is re-enabled so the next scroll
    // can retry.
    override fun showMessage(message: String) {
        Logger.instance.logDebug(message)
        hideLoading()
        canLoadMore = true
    }

    override fun onBookingResponse(response: BookingResponse?) {
        // With no context the fragment is detached, so the response is dropped and canLoadMore
        // stays false.
        if (context != null) {
            if (response != null) {
                if (response.data.size > 0) {
                    bookings.addAll(response.data)
                    adapter!!.setBookings(bookings)
                    canLoadMore = true;
                } else {
                    // The "No record found!" toast appears only on the first page; an empty later
                    // page just ends paging quietly.
                    if (pageIndex == 1) {
                        Toast.makeText(baseActivity(), "No record found!", Toast.LENGTH_SHORT).show()
                    }
                    isLoadData = false;
                }
                hideLoading()
            } else {
                // A null response hides the loader and lets the next scroll load a page again.
                Toast.makeText(baseActivity(), "Failed to load bookings. Check your internet connection", Toast.LENGTH_SHORT).show()
                canLoadMore = true
                hideLoading()
            }
        }
    }

    override fun onError(error: ResponseError) {
    }

    override fun onBookingRefund(booking: Booking, position: Int) {
        selectedBooking = booking
        val refundRequest = RefundFragment(baseActivity(), presenter, selectedBooking!!, user)
        refundRequest.show(baseActivity().supportFragmentManager, "refund_fragment")

        // Add the listener
        baseActivity().supportFragmentManager
            .registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

                // Registered with recursive set to false, so this fires for the first fragment
                // destroyed directly under the activity's manager, whichever fragment that is, and
                // then unregisters itself.
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDestroyed(fm, f)
                    Log.e("TEST", "onFragmentDestroyed")
                    // The presenter's loading flag is reset here, so one set flag causes only one
                    // reload.
                    if (presenter.loading) {
                        presenter.loading = false
                        showLoading()
                        // The list is cleared and paging starts again from the first page, so
                        // the earlier pages come back as the list is scrolled.
                        bookings.clear()
                        pageIndex = 1
                        isLoadData = true
                        presenter.loadBooking(pageIndex.toString())
                    }
                    fm.unregisterFragmentLifecycleCallbacks(this)
                }
            }, false)
    }

    override fun onBookingInvoice(booking: Booking, position: Int) {
        selectedBooking = booking
        val args = Bundle()
        args.putParcelable("booking", booking)
        val invoiceIntent = Intent(baseActivity(), InvoiceActivity::class.java)
        invoiceIntent.putExtras(args)
        // The booking travels to InvoiceActivity as a Parcelable under the key "booking".
        baseActivity().startActivity(invoiceIntent)
    }

    override fun onBookingChange(booking: Booking, position: Int) {
        selectedBooking = booking
        val changeRequest = BookingChangeFragment(baseActivity(), presenter, selectedBooking!!, user)
        changeRequest.show(baseActivity().supportFragmentManager, "change_fragment")
    }

    override fun onRefundResponse(refundResponse: RefundResponse) {}

    override fun onChangeResponse(changeResponse: ChangeResponse) {}

    fun loadNextPage()
    {
        // The page number is raised before the request, so after page 1 the first scroll to the
        // end sends "2".
        pageIndex += 1;
        Log.e("PAGINATION", "index => https://tickets.example/api/v2/user/booking?page=" + pageIndex)
        showLoading();
        presenter.loadBooking(pageIndex.toString())
    }
}
