/*
 * Shows a payment gateway page in a WebView, with PaymentPresenter driving the screen through the
 * PaymentView callbacks. onCreate inflates the binding and then creates and starts the presenter.
 * initView sets up the toolbar and the WebView, then passes any intent extras to
 * presenter.handleRedirect. The presenter supplies the page through loadUrl. A spinner shows while
 * navigation is in progress and hides when a page finishes. When the gateway starts loading the
 * app's return URL, the activity goes back.
 */
package com.mirotor.balochtransport.ui.payment.webview

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.network.ApiClient
import res.AppColors
import res.ViewIds
import app.ui.binding.WebViewBinding
import com.mirotor.balochtransport.Data.model.response.payment.Confirmation
import com.mirotor.balochtransport.Data.model.response.payment.TXN
import payment.PaymentPresenter
import payment.PaymentView

class PaymentActivity : AppCompatActivity(), PaymentView {

    private val tag = "PaymentActivity"
    
    /**
     * Assigned in onCreate; being lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PaymentPresenter

    lateinit var binding: WebViewBinding
    private fun initToolbar() {
        val t = findViewById<View>(ViewIds.toolbarTitle) as TextView
        val ivBack = findViewById<View>(ViewIds.toolbarBack) as ImageView
        val ivHelp = findViewById<View>(ViewIds.toolbarHelp) as ImageView
        val ivFilter = findViewById<View>(ViewIds.toolbarFilter) as ImageView
        val baseLayout = findViewById<View>(ViewIds.toolbarLayout) as RelativeLayout

        t.text = "Payment"
        ivHelp.visibility = View.GONE
        ivBack.visibility = View.VISIBLE
        ivFilter.visibility = View.INVISIBLE
        t.visibility = View.VISIBLE
        baseLayout.setBackgroundColor(ContextCompat.getColor(this, AppColors.toolbarBackground))

        // The back arrow behaves the same as the system back action.
        ivBack.setOnClickListener { v: View? -> onBackClicked(activity = this, v) }
    }

    private fun onBackClicked(activity: PaymentActivity, view: View?) {
        activity.onBackPressed()
    }
    override fun showItems(items: List<*>) {}
    override fun showError(error: String) {}


    /**
     * Shows the spinner first, so it stays visible until onPageFinished hides it. The lint
     * suppression is needed because JavaScript is enabled below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        showProgress()
        initToolbar()

        // Passing true also clears cached files on disk, so the gateway page is fetched fresh and
        // not served from an earlier session.
        binding.webView.clearCache(true)
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true

        // Remote inspection of the page is turned on only when the app is built with the
        // debuggable flag set in its ApplicationInfo.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = PaymentWebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                hideProgress()
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Leave the payment page once the gateway redirects to the return URL
                if (url.toString() == ApiClient.returnUrl())
                    onBackPressed()
                super.onPageStarted(view, url, favicon)
            }

            // Every link-driven navigation shows the spinner again. Returning false lets the
            // WebView load the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                showProgress()
                return false
            }
        }
        // When the activity starts without extras, handleRedirect is skipped.
        if (intent.extras != null) {
            val extras = intent.extras
            presenter.handleRedirect(extras!!)
        }
    }

    fun hideProgress() {
        binding.spinKitView.visibility = View.INVISIBLE
    }

    override fun showConfirmation(response: Confirmation) {
    }

    /**
     * A null URL is ignored, and the WebView keeps whatever it is showing.
     */
    override fun loadUrl(url: String?) {
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }

    override fun showTransaction(response: TXN) {
    }

    fun showProgress() {
        binding.spinKitView.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The binding must exist before the presenter starts, because the view callbacks use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter = PaymentPresenter(this, this)
        presenter.start()
    }
}
