/*
 * Shows the wallet balance and a paged transaction history inside a scroll container, with a
 * loading overlay in the header. When the view is created, setupViews resets paging, asks the
 * presenter for the balance, and after a short delay asks for the first page. Scrolling to the
 * bottom asks for the next page. The presenter answers through the WalletView callbacks:
 * onTransactionsLoaded appends rows, showBalance sets the title, and showError shows a toast. The
 * fields page, hasMoreData and pageLoading are shared between the scroll listener and these
 * answers, so the same page is not requested twice and requests stop once an empty page arrives.
 */
package app.wallet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.bumptech.glide.Glide
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.auth.User
import com.mirotor.balochtransport.Data.model.response.transaction.Data
import com.mirotor.balochtransport.Data.model.response.transaction.TransactionResponse
import app.ui.binding.DetailPageBinding
import res.AppDrawables
import res.ViewIds
import app.util.AppHelper
import app.util.Logger

class MyWalletFragment : BaseFragment(), WalletView, View.OnClickListener {
    private val TAG = "MyWalletFragment"
    private var user: User? = null
    lateinit var mPresenter: WalletPresenter
    lateinit var binding: DetailPageBinding
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: TransactionAdapter? = null
    private val transactions = java.util.ArrayList<Data>()
    lateinit var bottomNavigation: LinearLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, before any view exists, because setupViews calls the presenter. The
        // presenter later casts this context to Activity when it redirects to login.
        mPresenter = WalletPresenter(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the activity's inflater rather than the one passed in, and not attached to
        // the container; the binding's rootView becomes the fragment's view.
        binding = DetailPageBinding.inflate(LayoutInflater.from(getBaseActivity()))
        return binding.rootView
    }

    override fun showError(error: String?) {
        pageLoading = false
        // A null message is otherwise ignored, so the loader is not hidden in that case.
        error?.let {
            Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
            hideLoaderDelayed()
        }
    }

    override fun onError(error: ResponseError) {

    }

    override fun onFragmentDestroyed() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    fun setupViews(view: View) {
        mPresenter.setupToolbar(getBaseActivity(), "Baloch Wallet", false)
        bottomNavigation = getBaseActivity().findViewById(ViewIds.bottomNavigation)
        bottomNavigation.visibility = View.VISIBLE
        binding.cardView.setOnClickListener(this)
        layoutManager = LinearLayoutManager(getBaseActivity())
        binding.recyclerList.layoutManager = layoutManager
        // A view made anew for this fragment lists the history again from the first page.
        transactions.clear()
        page = 1
        hasMoreData = true
        adapter = TransactionAdapter(getBaseActivity(), transactions)
        binding.recyclerList.adapter = adapter
        binding.scrollContainer.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener
            { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })
        showLoader()
        user = AppHelper.instance.getUser(getBaseActivity(), "user")
        mPresenter.loadBalance()
        // The first page is requested 200 ms after the balance request, with page still 1, so it
        // asks for "1". Both calls are enqueued asynchronously, so their answers may arrive in
        // either order.
        Handler(Looper.myLooper()!!).postDelayed({ requestPage() }, 200)
    }
    private var childCount = 0
    private var itemCount = 0
    private var lastVisiblePosition = 0
    private var page = 1

    private var hasMoreData = true
    // Set while a next page is asked for, so scrolling to the end again waits for its answer.
    private var pageLoading = false
    private fun onScrollChanged(
        v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The last child is the scrolled content, and diff is how far scrollY has passed the
        // furthest offset. For example, with content 2000 px tall and a viewport of 800 px, diff
        // is 0 at scrollY 1200 and −100 at 1100, so only the first case counts as the end.
        val total = v.getChildAt(v.childCount - 1)
        total?.let {
            val lastItemHeight = it.measuredHeight
            val diff = (scrollY - (lastItemHeight - v.measuredHeight))

            // a non-negative diff while scrolling down means the end has been reached
            if (diff >= 0 && scrollY > oldScrollY) {
                childCount = layoutManager!!.childCount
                itemCount = layoutManager!!.itemCount
                lastVisiblePosition = layoutManager!!
                    .findLastVisibleItemPosition()
                if (hasMoreData) {
                    // For example, with 10 items, 4 attached rows and the last visible position 9,
                    // the sum 13 reaches 10, so the next page loads. A load still in flight blocks
                    // this.
                    if (childCount + lastVisiblePosition >= itemCount && !pageLoading) {
                        loadNextPage()
                    }
                }
            }
        }
    }

    fun loadNextPage() {
        // The page number is raised before the request, so it holds the number last asked for.
        page++
        pageLoading = true
        showLoader()
        mPresenter.loadTransactions(page.toString())
    }

    private fun requestPage() {
        mPresenter.loadTransactions(page.toString())
    }

    fun hideLoaderDelayed() {
        // Posted on the calling thread's looper, so it must be called from a thread that has one.
        // This holds for the Retrofit callbacks that reach here, because they are delivered on the
        // main thread.
        Handler(Looper.myLooper()!!).postDelayed({ hideLoader() }, 1000)
    }

    private fun hideLoader() {
        try {
            binding.headerSection.loader.visibility = View.GONE
        } catch (ex: java.lang.IllegalStateException) {
            Logger.instance.logError(ex.message, ex)
        }
    }

    fun showLoader() {
        // Glide.with(this) ties the GIF load to this fragment's lifecycle. The GIF is loaded again
        // on every call.
        Glide.with(this).asGif().load(AppDrawables.loading).into(binding.headerSection.loaderImage)
        binding.headerSection.loader.visibility = View.VISIBLE
        // Keeps the overlay above the list and the other header content.
        binding.headerSection.loader.bringToFront()
    }

    override fun onTransactionsLoaded(res: TransactionResponse) {
        pageLoading = false
        // An empty page is the only signal that stops paging. It sets hasMoreData to false, and
        // the scroll listener then never requests again.
        if (res.data.size > 0) {
            transactions.addAll(res.data)
            // The adapter was built with this same list, so the list now holds every page loaded
            // so far.
            adapter!!.setItems(transactions)
        } else {
            hasMoreData = false
        }
        hideLoaderDelayed()
    }

    override fun onClick(v: View?) {
        showAddBalance()
    }

    private fun showAddBalance() {
        // The user can be null if none was stored under "user".
        val frag = AddBalanceFragment(getBaseActivity(), user)
        frag.show(getBaseActivity().supportFragmentManager, "addbalance_fragment")
    }

    override fun showBalance(balance: String) {
        // The balance is shown as received, with "PKR" appended and no space, so "500" becomes
        // "500PKR".
        binding.titleText.text = "${balance}PKR"
    }
}
