/*
 * Shows the user's profile and opens the edit screen. The presenter is created in onCreate. After
 * the view exists, the fragment shows the bottom navigation and asks the presenter to call back
 * onViewReady. That callback shows a loading GIF, starts the fetch and wires both buttons. A
 * fetched user is cached in a field, saved as JSON under the preference key "user" and bound to
 * the form. Error and empty paths only log or toast and hide the loading overlay.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import base.BaseFragment
import databinding.ProfileBinding
import app.util.AppHelper
import app.util.Logger
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.auth.User
import com.mirotor.balochtransport.Data.model.response.profile.ProfileResponse
import com.mirotor.balochtransport.Data.model.response.profile.UpdateProfileResponse
import com.bumptech.glide.Glide
import res.AppDrawables
import res.ViewIds
import com.google.gson.Gson

class ShowProfileFragment : BaseFragment(), ProfileView {

    lateinit var binding: ProfileBinding
    lateinit var mPresenter: ProfilePresenter
    /**
     * Null until a successful fetch; both button handlers do nothing while it is null.
     */
    private var user: User? = null
    lateinit var bottomNavigation: LinearLayout
    private val TAG = "ShowProfileFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it already exists when onViewCreated calls attachView.
        mPresenter = ProfilePresenter(requireContext(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast needs a LinearLayout with this id in the host activity; anything else makes it
        // throw.
        bottomNavigation = requireActivity().findViewById<View?>(ViewIds.bottomNavigation) as LinearLayout
        bottomNavigation.visibility = View.VISIBLE
        super.onViewCreated(view, savedInstanceState)
        // The presenter hands the same view back to onViewReady.
        mPresenter.attachView(view) // call onViewReady()
    }

    override fun onViewReady(view: View) {
        mPresenter.setupToolbar(requireActivity(), "Profile", false)

        loadProfileImage()
        // The result arrives later through onProfileLoaded or showError, and those are what hide
        // the overlay shown just above.
        mPresenter.fetchProfile()

        binding.updateButton.setOnClickListener { onUpdateButtonClicked(it) }
        binding.editButton.setOnClickListener { onEditButtonClicked(it) }
    }

    private fun onUpdateButtonClicked(view: View) {
        this.user?.let { user ->
            val args = Bundle().apply {
                // The cached user is passed as a Parcelable under the key "user" for
                // UpdateProfileFragment.
                putParcelable("user", user)
            }

            val containerId = ViewIds.fragmentContainer
            val fragmentManager = requireActivity().supportFragmentManager

            mPresenter.replaceFragment(
                container = requireActivity().findViewById(containerId),
                manager = fragmentManager,
                fragment = UpdateProfileFragment(),
                tag = "updateProfile",
                args = args,
                false
            )
        }

    }

    /**
     * Performs the same navigation as the update button, with the same tag and arguments.
     */
    private fun onEditButtonClicked(view: View) {
        this.user?.let { user ->

            val args = Bundle().apply {
                putParcelable("user", user)
            }

            val containerId = ViewIds.fragmentContainer
            val fragmentManager = requireActivity().supportFragmentManager

            mPresenter.replaceFragment(
                container = requireActivity().findViewById(containerId),
                manager = fragmentManager,
                fragment = UpdateProfileFragment(),
                tag = "updateProfile",
                args = args,
                false
            )

        }
    }

    fun loadProfileImage() {
        Glide.with(this).asGif().load(AppDrawables.loading).into(binding.loading.image)
        binding.loading.container.visibility = View.VISIBLE
    }

    fun bindUser(user: User) {
        binding.name.setText(user.first_name + " " + user.last_name)
        binding.phone.setText(user.phone)
        binding.email.setText(user.email)
        binding.nic.setText(user.nic)
        // When street, city or region is null, that field keeps its previous text, but a null zip
        // is cleared to empty.
        if (user.street != null) {
            binding.street.setText(user.street)
        }
        if (user.city != null) {
            binding.city.setText(user.city)
        }
        if (user.region != null) {
            binding.region.setText(user.region)
        }
        if (user.zip != null) {
            binding.zip.setText(user.zip)
        } else {
            binding.zip.setText("")
        }
        binding.gender.setText(user.gender)
        // Only the value 1 checks the switch; 0 or any other value unchecks it.
        binding.subscription.isChecked = (user.subscription == 1)

        hideLoading()
    }

    /**
     * Errors are logged, not shown to the user; the loading overlay is still hidden.
     */
    override fun showError(str_error: String) {
        Logger.instance.logDebug(str_error)
        hideLoading()
    }

    /**
     * Left empty; on token expiry the presenter already logs out right after calling this.
     */
    override fun onApiError(error: ResponseError) {
    }

    fun hideLoading() {
        // Any IllegalStateException raised while hiding the overlay is logged instead of being
        // thrown.
        try {
            binding.loading.container.visibility = View.GONE
        } catch (e: IllegalStateException) {
            Logger.instance.logError(e.message, e)
        }
    }

    override fun initialize() {

    }

    override fun onProfileLoaded(profileResponse: ProfileResponse?, updateProfileResponse: UpdateProfileResponse?) {
        // The network callback can arrive after the view is destroyed; in that case nothing runs
        // and the overlay is not touched.
        if (view != null) {
            if (profileResponse != null) {
                // Only an exact "success" status caches and binds the user; any other status hides
                // loading and shows a toast.
                if (profileResponse.status.contentEquals("success")) {

                    this@ShowProfileFragment.user = profileResponse.data

                    // save user in preference
                    AppHelper.instance.saveString(requireActivity(), "user", Gson().toJson(profileResponse.data))

                    bindUser(profileResponse.data)
                } else {
                    hideLoading()
                    Toast.makeText(requireActivity(), "No record found!", Toast.LENGTH_SHORT).show()
                }
            } else {
                // This branch also handles updateProfile success, which always passes a null
                // profile response.
                Logger.instance.logDebug("response body null")
                hideLoading()
            }
        }

    }

}
