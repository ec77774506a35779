package ui.main

import android.app.Activity
import android.content.Intent
import com.mirotor.balochtransport.ui.auth.login.LoginActivity
import base.BasePresenter

class MainPresenter(
    private val view: MainView) : BasePresenter() {
    private val tag = "MainPresenter"
    private val currentView = view
    /**
     * The view must be an Activity; the cast throws at construction otherwise.
     */
    private val activity = view as Activity
    override fun start() {
        currentView.setupViews()
    }

    fun openLogin() {
        val intent = Intent(activity, LoginActivity::class.java)
        // A new task cleared of the screens before it, so login is the only one left.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }
}
