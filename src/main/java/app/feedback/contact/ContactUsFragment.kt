/*
 * Runs the contact form: the user picks a feedback type, types a message and submits it, and the
 * screen shows a loader until the presenter reports back. Setup takes a round trip: onCreate
 * builds the presenter, then onViewCreated asks the presenter to initialise views, and the
 * presenter calls back into initViews here, which sets up the toolbar and the listeners. The radio
 * group keeps feedbackType and the option colours in step. Submit validates the text, locks the
 * button and hands both values to the presenter. The presenter answers through onFeedbackResponse
 * or showMessage, and both hide the loader.
 */
package app.feedback.contact

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import res.AppColors
import res.AppDrawables
import res.AppStrings
import res.ViewIds
import base.BaseFragment
import app.ui.binding.RadioFormBinding
import app.util.AppHelper
import app.util.Logger
import com.bumptech.glide.Glide
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.FeedbackResponse

/**
 * Implements ContactUsView so the presenter can call back into it for view setup and for results.
 */
class ContactUsFragment : BaseFragment(), ContactUsView {

    private val tag: String = "ContactUsFragment"
    lateinit var presenter: ContactUsPresenter
    lateinit var bottomNavigation: LinearLayout
    /**
     * Sent as is if the user submits without touching the radio group; after that it holds only
     * one of the three type strings.
     */
    private var feedbackType = "SUGGESTION"
    /**
     * Assigned in onCreateView, so reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RadioFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext();
        // Created in onCreate, before any view exists; initViews is reached later through
        // presenter.initViews.
        presenter = ContactUsPresenter(context, this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's own layoutInflater rather than the supplied one, and attaches
        // nothing to container.
        binding = RadioFormBinding.inflate(layoutInflater)
        return binding.rootView;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.initViews(view)
    }

    override fun initViews(view: View) {
        presenter.setupToolbar(requireAppCompatActivity(), "Contact Us", false)

        AppHelper.instance.getUser(requireAppCompatActivity(), "user")
        // Looked up in the host activity's layout, not in this fragment's view.
        bottomNavigation = requireAppCompatActivity().findViewById<LinearLayout>(ViewIds.bottomNavigation);
        bottomNavigation.setVisibility(View.VISIBLE)
        // Starts with the loader hidden, so the form is usable on first display.
        hideLoading()
        binding.submitButton.setOnClickListener {
            onSubmitClicked(it)
        }

        // The fragment root view is passed along so the checked button can be found by id.
        binding.optionGroup.setOnCheckedChangeListener { group, i ->
            onFeedbackTypeChecked(view, group, i)

        }
    }

    private fun onSubmitClicked(view: View) {
        if (validateInput()) {
            showLoading()
            // Turned off so a second tap cannot send twice; it comes back on after a non-success
            // response or an error.
            binding.submitButton.isEnabled = false
            presenter.sendFeedback(feedbackType, binding.inputField.text.toString())
        } else
            Toast.makeText(requireAppCompatActivity(), "Failed, enter any text", Toast.LENGTH_SHORT).show()
    }

    /**
     * Maps the checked id to a type string. An unknown id returns before recolouring and leaves
     * feedbackType unchanged; for example, checking radioComplain stores "COMPLAIN" and then
     * recolours the options for radioComplain.
     */
    private fun onFeedbackTypeChecked(view: View, group: RadioGroup, i: Int) {
        val checked = view.findViewById<RadioButton>(i)
        if (i == ViewIds.radioSuggestion) {
            Logger.instance.logDebug("Suggestion selected")
            feedbackType = "SUGGESTION"
        } else if (i == ViewIds.radioComplain) {
            Logger.instance.logDebug("Complain selected")
            feedbackType = "COMPLAIN"
        } else if (i == ViewIds.radioFeedback) {
            Logger.instance.logDebug("Feedback selected")
            feedbackType = "FEEDBACK"
        } else return
        updateTypeColors(i)
    }

    /**
     * The status match is exact and case-sensitive, so "Success" goes to the else branch. On
     * success the button stays disabled because the screen is left through onBackPressed.
     */
    override fun onFeedbackResponse(res: FeedbackResponse) {
        hideLoading()
        if (res.status.contentEquals("success")) {
            Toast.makeText(requireAppCompatActivity(), res.message, Toast.LENGTH_SHORT)
                .show()
            requireAppCompatActivity().onBackPressed()
        } else {
            Toast.makeText(requireAppCompatActivity(), res.message, Toast.LENGTH_SHORT)
                .show()
            Logger.instance.logDebug("failed to send feedback")
            binding.submitButton.isEnabled = true
        }
    }

    /**
     * On a network or API error this hides the loader and turns submit back on.
     */
    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        hideLoading()
        binding.submitButton.isEnabled = true
    }

    override fun onError(error: ResponseError) {
    }

    override fun initialize() {}

    /**
     * Glide is tied to this fragment's lifecycle. bringToFront draws the loader above the form
     * siblings before it is made visible.
     */
    fun showLoading() {
        Glide.with(this).asGif().load(AppDrawables.loader).into(binding.imageSection.image)
        binding.imageSection.loader.bringToFront()
        binding.imageSection.loader.visibility = View.VISIBLE
    }

    /**
     * TextUtils.isEmpty only checks for zero length, so input of just spaces passes. For empty
     * input, the error message is set on the field itself.
     */
    fun validateInput(): Boolean {
        var valid = true
        if (TextUtils.isEmpty(binding.inputField.text.toString())) {
            binding.inputField.error = "Enter text"
            valid = false
        }
        return valid
    }

    /**
     * Only hides the loader container. Any IllegalStateException raised while doing so is logged
     * instead of propagating to the caller.
     */
    fun hideLoading() {
        try {
            binding.imageSection.loader.visibility = View.GONE
        } catch (e1: IllegalStateException) {
            Logger.instance.logError(e1.message, e1)
        }
    }

    /**
     * Also swaps descriptionText to the matching string resource. There is no else branch, so an
     * id outside the three options leaves every colour and the text as they were.
     */
    fun updateTypeColors(i: Int) {
        when (i) {
            // Each branch highlights its own option and marks the other two as unselected.
            ViewIds.radioSuggestion -> {
                binding.suggestionOption.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), AppColors.selected))
                binding.descriptionText.setText(resources.getString(AppStrings.suggestionText))
                binding.complainOption.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), AppColors.unselected))
                binding.feedbackOption.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), AppColors.unselected))
            }
            ViewIds.radioComplain -> {
                binding.descriptionText.setText(resources.getString(AppStrings.complainText))
                binding.suggestionOption.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), AppColors.unselected))
                binding.complainOption.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), AppColors.selected))
                binding.feedbackOption.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), AppColors.unselected))
            }
            ViewIds.radioFeedback -> {
                binding.descriptionText.setText(resources.getString(AppStrings.feedbackText))
                binding.suggestionOption.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), AppColors.unselected))
                binding.complainOption.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), AppColors.unselected))
                binding.feedbackOption.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), AppColors.selected))
            }
        }
    }
}
