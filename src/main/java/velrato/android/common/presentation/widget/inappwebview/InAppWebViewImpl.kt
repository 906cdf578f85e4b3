/*
 * Web view that applies fixed settings at construction and checks each URL before loading it. The
 * init block turns on JavaScript, DOM storage and pinch zoom with no on-screen controls, and wires
 * back-key navigation. Each valid load reapplies the cookie policy and the viewport settings.
 */
package velrato.android.common.presentation.widget.inappwebview

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.URLUtil
import velrato.android.logging.Logger

class InAppWebViewImpl(context: Context, attrs: AttributeSet?) : VideoEnabledWebView(context, attrs), InAppWebView {

    /**
     * Read at construction and again on each valid loadUrl, so a change takes effect from the next
     * load.
     */
    var acceptCookies: Boolean = true

    override fun loadUrl(url: String) {
        if (URLUtil.isValidUrl(url)) {
            val isGview = url.contains("/gview?")
            // /gview? pages use neither wide view port nor overview mode
            settings.useWideViewPort = !isGview
            settings.loadWithOverviewMode = !isGview
            CookieManager.getInstance().setAcceptCookie(acceptCookies)
            super.loadUrl(url)
        } else {
            // An invalid URL is only logged and nothing is loaded.
            Logger.recordException(Throwable("Invalid url : $url"))
        }
    }

    init {
        isFocusableInTouchMode = true
        requestFocus()
        setOnKeyListener(InAppWebViewBackListener(this))
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        CookieManager.getInstance().setAcceptCookie(acceptCookies)
    }
}
