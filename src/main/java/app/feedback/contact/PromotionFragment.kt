/*
 * Shows a list of promotions from the server in a RecyclerView and opens a detail screen when one
 * is chosen. The lifecycle sets the order: onCreate builds the presenter, onViewCreated hands off
 * to it, and the presenter calls back into setupViews, which shows the loading overlay and asks
 * for page "1". The network result comes back through showPromotions or showError, and both hide
 * the overlay again.
 */
package app.feedback.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppHelper
import app.util.Logger
import base.BaseFragment
import com.bumptech.glide.Glide
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.promotion.Data
import com.mirotor.balochtransport.Data.model.response.promotion.PromotionResponse
import promotions.PromotionAdapter
import promotions.PromotionDetailFragment
import res.AppDrawables
import res.LayoutIds
import res.ViewIds

class PromotionFragment : BaseFragment(), PromotionView {


    /**
     * Set in onCreate, which the fragment lifecycle runs before onViewCreated, so the presenter
     * exists by the time setupViews uses it.
     */
    lateinit var mPresenter: PromotionPresenter
    lateinit var bottomNavigation: LinearLayout

    private var recyclerView: RecyclerView? = null
    private var adapter: PromotionAdapter? = null
    private var loadingOverlay: RelativeLayout? = null
    private var loadingImage: ImageView? = null


    private val TAG = "PromotionFragment"

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        hideLoading()
    }

    override fun showResponseError(error: ResponseError) {
    }

    override fun setupViews(view: View) {

        mPresenter.setupToolbar(requireView(), "Promotions", false)
        AppHelper.instance.getUser(requireContext(), "user")
        // The bottom navigation belongs to the hosting activity, not this fragment's layout, so it
        // is looked up there and made visible while promotions are shown.
        bottomNavigation = requireActivity().findViewById(ViewIds.bottomNavigation) as LinearLayout
        bottomNavigation.visibility = View.VISIBLE

        recyclerView = view.findViewById(ViewIds.promotionList)
        recyclerView!!.layoutManager = LinearLayoutManager(requireContext())

        loadingOverlay = view.findViewById(ViewIds.loadingOverlay)
        // The loading image is found inside the overlay rather than the whole view, and both must
        // be set before showLoading runs on the next lines.
        loadingImage = loadingOverlay!!.findViewById(ViewIds.loadingImage)

        showLoading()
        // The request is asynchronous, so the overlay stays visible until the presenter calls
        // showPromotions or showError.
        mPresenter.loadPromotions("1")
    }

    override fun openDetail(data: Data) {

        val args = Bundle()
        args.putParcelable("promotion", data)
        // The container comes from the activity, so the detail fragment is placed in the
        // activity's container, not nested inside this fragment; the chosen item travels in the
        // bundle under the key "promotion".
        val _containerId: FrameLayout = requireActivity().findViewById(ViewIds.fragmentContainer)
        val _fm: FragmentManager = parentFragmentManager
        val _fragment = PromotionDetailFragment()

        mPresenter.loadFragment(_containerId, _fm, _fragment, "promotions_detail", args, true)

    }

    /**
     * Reached from a Retrofit callback while the fragment is added; the adapter is only replaced
     * when status is exactly "success", otherwise the old list stays.
     */
    override fun showPromotions(res: PromotionResponse) {
        // The overlay is hidden before the status check, so the spinner goes away whether or not
        // the list is replaced.
        hideLoading()
        if ((res.status).contentEquals("success")) {
            adapter = PromotionAdapter(requireContext(), res.getData(), this@PromotionFragment)
            recyclerView!!.adapter = adapter
        } else {
            Logger.instance.logDebug("failed")
        }
    }

    fun hideLoading() {
        try {
            loadingOverlay!!.visibility = View.GONE
        } catch (e: IllegalStateException) {
            Logger.instance.logError(e.message, e)
        }
    }

    fun showLoading() {
        // Glide.with(this) ties the animation request to this fragment's lifecycle; each call
        // loads the animation into the same ImageView again.
        Glide.with(this).asDrawable().load(AppDrawables.loadingAnimation)
            .into(loadingImage!!)
        // Bringing the overlay to the front keeps it drawn above the RecyclerView while it is
        // visible.
        loadingOverlay!!.bringToFront()
        loadingOverlay!!.visibility = View.VISIBLE
    }

    override fun release() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = PromotionPresenter(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragmentPromotion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated(view)
    }

}
