/*
 * Inflates the help layout, titles the host activity's toolbar and makes that activity's bottom
 * navigation visible. It then shows the support number from the string resources and opens the
 * dialer with it on a tap.
 */
package help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import base.BaseFragment
import base.BasePresenter
import res.AppStrings
import res.LayoutIds
import res.ViewIds

/** How the app works, and the support number to call. */
class HelpFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragmentHelp, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BasePresenter().setupToolbar(requireActivity(), "Help", false)
        // The navigation bar belongs to the activity, not to this layout, so it is looked up
        // there. This screen shows it whatever an earlier screen had set.
        requireActivity().findViewById<LinearLayout>(ViewIds.bottomNavigation).visibility = View.VISIBLE
        val phone = getString(AppStrings.supportPhone)
        view.findViewById<TextView>(ViewIds.helpPhone).text = phone
        view.findViewById<View>(ViewIds.helpCall).setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in. It places no call and
            // needs no call permission.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }
    }
}
