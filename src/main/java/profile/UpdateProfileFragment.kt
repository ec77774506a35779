/*
 * Fills an edit form from the User passed as the "user" argument and sends the edited fields as a
 * profile update through ProfilePresenter. A "success" answer swaps the profile display into the
 * activity's fragment container. onCreate sets the presenter and user, and both must exist before
 * the view is used. The presenter is built with this fragment as its ProfileView and gets the
 * inflated view in onViewCreated. It answers through onViewReady, which fills the form, and
 * through onProfileLoaded, which handles the update result.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import base.BaseFragment
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.auth.User
import com.mirotor.balochtransport.Data.model.response.profile.ProfileResponse
import com.mirotor.balochtransport.Data.model.response.profile.UpdateProfileResponse
import res.LayoutIds
import res.ViewIds

/**
 * Edits the profile of the "user" it is given and sends the changes; the profile shows again once
 * the server has them.
 */
class UpdateProfileFragment : BaseFragment(), ProfileView {

    private lateinit var presenter: ProfilePresenter
    private lateinit var user: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets this fragment as its ProfileView, so its callbacks land in the
        // methods below.
        presenter = ProfilePresenter(requireContext(), this)
        // The "user" argument is required, and a missing one throws here before any view exists.
        // The untyped getParcelable is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        user = requireArguments().getParcelable("user")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.updateProfile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(view)
    }

    /**
     * requireView throws when no view exists, so this only works between view creation and
     * destruction.
     */
    private fun field(id: Int) = requireView().findViewById<EditText>(id)

    override fun onViewReady(view: View) {
        presenter.setupToolbar(requireActivity(), "Edit Profile", false)
        // Maps each form field id to the user's value for it, so one loop fills all eight fields.
        val values = mapOf(ViewIds.editFirstName to user.first_name, ViewIds.editLastName to user.last_name, ViewIds.editNic to user.nic,
            ViewIds.editGender to user.gender, ViewIds.editStreet to user.street, ViewIds.editCity to user.city,
            ViewIds.editRegion to user.region, ViewIds.editZip to user.zip)
        // Null values show as empty fields.
        values.forEach { (id, value) -> field(id).setText(value ?: "") }
        // The subscription flag is the integer 1 when subscribed; any other value, including 0,
        // leaves the box unchecked.
        view.findViewById<CheckBox>(ViewIds.editSubscription).isChecked = user.subscription == 1
        view.findViewById<View>(ViewIds.saveProfile).setOnClickListener { save() }
    }

    private fun save() {
        // Reads a field with surrounding whitespace trimmed, so "  abc " is sent as "abc".
        val text = { id: Int -> field(id).text.toString().trim() }
        val subscribed = requireView().findViewById<CheckBox>(ViewIds.editSubscription).isChecked
        // Arguments follow the presenter's fixed order. The checkbox becomes "1" or "0" and the
        // user id becomes a string. The password fields are never prefilled, so they are sent
        // empty unless typed.
        presenter.updateProfile(text(ViewIds.editFirstName), text(ViewIds.editLastName), text(ViewIds.editPassword),
            text(ViewIds.editConfirmPassword), text(ViewIds.editNic), text(ViewIds.editGender), text(ViewIds.editStreet),
            text(ViewIds.editCity), text(ViewIds.editRegion), text(ViewIds.editZip), if (subscribed) "1" else "0", user.id.toString())
    }

    override fun showError(str_error: String) {
        Toast.makeText(requireContext(), str_error, Toast.LENGTH_LONG).show()
    }

    override fun onApiError(error: ResponseError) {}

    override fun onProfileLoaded(profileResponse: ProfileResponse?, updateProfileResponse: UpdateProfileResponse?) {
        // The answer may come after the view is gone, or carry only a profile load. Both cases are
        // ignored, since the steps below need a live screen.
        if (view == null || updateProfileResponse == null) {
            return
        }
        // The server's message is shown whatever the status; only the status "success" leaves this
        // screen.
        Toast.makeText(requireContext(), updateProfileResponse.message, Toast.LENGTH_SHORT).show()
        if (updateProfileResponse.status == "success") {
            // Replaces the editor in the fragment container with a new ShowProfileFragment tagged
            // "showProfile".
            presenter.replaceFragment(requireActivity().findViewById(ViewIds.fragmentContainer),
                requireActivity().supportFragmentManager, ShowProfileFragment(), "showProfile", null, false)
        }
    }
}
