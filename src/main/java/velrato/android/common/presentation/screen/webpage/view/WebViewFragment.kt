package velrato.android.common.presentation.screen.webpage.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.virtuagym.pro.huxsport.R

/**
 * A fragment that shows one web page. Subclasses give the page (getAutologinUrl or url) and may
 * give their own layout, which must hold a WebView with the id web_view and may hold a
 * SwipeRefreshLayout with the id swipe_refresh_layout.
 */
open class WebViewFragment : Fragment() {

    /** Set by fragments that are shown as a tab of the bottom navigation. */
    var isBottomNavigationItem: Boolean = false

    var onPageStartedListener: OnPageStartedListener? = null

    @get:JvmName("webViewValue")
    val webView: WebView
        get() = requireView().findViewById<WebView>(R.id.web_view)!!

    fun getWebView(): WebView = webView

    /** The page that is loaded when the view is created. */
    open val url: String
        get() = getAutologinUrl()

    open fun getLayoutId(): Int = R.layout.webview

    open fun getAutologinUrl(): String = ""

    open fun isPullToRefreshEnabled(): Boolean = true

    open fun onPageFinished(view: WebView, url: String) {
        view.rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                onPageStartedListener?.onPageStarted(url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                this@WebViewFragment.onPageFinished(view, url)
            }
        }
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.apply {
            isEnabled = isPullToRefreshEnabled()
            setOnRefreshListener { webView.reload() }
        }
        webView.loadUrl(url)
    }

    interface OnPageStartedListener {
        fun onPageStarted(url: String) {}
    }
}
