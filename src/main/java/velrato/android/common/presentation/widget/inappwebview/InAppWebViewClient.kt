/*
 * Forwards WebView page start and finish events to the listener, logs load errors, and intercepts
 * URLs before they load. URLs that signal a connection, and any URL whose scheme is not http, are
 * consumed and reported to the listener instead of being loaded. All other http(s) URLs fall
 * through to default handling.
 */
package velrato.android.common.presentation.widget.inappwebview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import velrato.android.logging.Logger

open class InAppWebViewClient(val pageListener: InAppWebView.WebPageListener) : WebViewClient() {

    final override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        pageListener.onPageFinished()
    }

    final override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageListener.onPageStarted()
    }

    final override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        // Logs only when the view has a current URL, and records the view's original URL rather
        // than the failing request.
        if (view != null && view.url != null) {
            Logger.recordException(Exception("WebView Error url: ${view.originalUrl}"))
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val fitbitSuccessPattern = "app=(fitbit|lifefitness)&message=connected"
        // The pattern may match anywhere in the URL, so even an http URL carrying
        // app=lifefitness&message=connected is consumed here, before the scheme check.
        val isReturningFromFitbit = Regex(fitbitSuccessPattern).containsMatchIn(url)
        if (isReturningFromFitbit) {
            pageListener.onConnected()
            return true
        }
        // Returning true for every non-http URL, including custom schemes, stops the WebView from
        // trying to load it.
        return if (!url.startsWith("http")) {
            when {
                url.startsWith("velrato://success") -> {
                    pageListener.onSuccess()
                }
                else -> {
                    /**
                     * Hands any other non-http url to the listener
                     */
                    pageListener.onOtherUrl(url)
                }
            }
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }
}
