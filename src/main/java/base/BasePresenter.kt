package base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.AppHelper
import com.mirotor.balochtransport.ui.auth.login.LoginActivity
import res.ViewIds

/**
 * What every presenter shares: swapping fragments, titling the screen, and sending the user back to
 * the login screen when the session ends.
 */
open class BasePresenter {

    /** Subclasses that set their screen up override this; their view is told to initialise. */
    open fun start() {}

    open fun handleIntent(intent: Intent) {}

    open fun restoreSearch(bundle: Bundle) {}

    open fun handleRedirect(bundle: Bundle) {}

    /**
     * Null args keep any arguments the fragment already has. commit is asynchronous, and it throws
     * if state has already been saved.
     */
    fun replaceFragment(container: FrameLayout, manager: FragmentManager, fragment: Fragment, tag: String, args: Bundle?, addToBackStack: Boolean) {
        if (args != null) {
            fragment.arguments = args
        }
        val transaction = manager.beginTransaction().replace(container.id, fragment, tag)
        if (addToBackStack) {
            // The back stack entry carries the same name as the fragment tag.
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    fun loadFragment(container: FrameLayout, manager: FragmentManager, fragment: Fragment, tag: String, args: Bundle?, addToBackStack: Boolean) =
        replaceFragment(container, manager, fragment, tag, args, addToBackStack)

    /** Writes the title into the screen's toolbar; the home screen shows the app's name. */
    fun setupToolbar(view: View, title: String, isHome: Boolean) {
        // Screens without a toolbar title view are left unchanged.
        val titleView = view.rootView.findViewById<TextView>(ViewIds.toolbarTitle) ?: return
        titleView.text = if (isHome) view.context.getString(res.AppStrings.appName) else title
    }

    fun setupToolbar(activity: Activity, title: String, isHome: Boolean) =
        setupToolbar(activity.window.decorView, title, isHome)

    fun configureToolbar(activity: Activity, title: String, isHome: Boolean) = setupToolbar(activity, title, isHome)

    /** Ends the stored session and opens the login screen as the only one left. */
    fun logout(activity: Activity) {
        // These three keys hold the session, and all are reset before the login screen opens.
        AppHelper.instance.saveString(activity, "access_token", "")
        AppHelper.instance.saveString(activity, "isLogin", "false")
        AppHelper.instance.saveString(activity, "user", null)
        val intent = Intent(activity, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back cannot return to a
        // signed-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Both aliases end the session exactly like logout.
     */
    fun openLogin(activity: Activity) = logout(activity)

    fun redirectToLogin(activity: Activity) = logout(activity)
}
