/*
 * Forwards each WebView console message, with its line number and source, to the app Logger at
 * debug level.
 */
package com.mirotor.balochtransport.ui.payment.webview

import android.webkit.WebChromeClient
import app.util.Logger

class PaymentWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
        Logger.instance.logDebug("$message -- From line $lineNumber of $sourceID")
    }
}
