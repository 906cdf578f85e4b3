/*
 * Turns a back key release into back navigation inside the web view while it has history,
 * otherwise leaving the event unconsumed.
 */
package velrato.android.common.presentation.widget.inappwebview

class InAppWebViewBackListener(val webView: InAppWebViewImpl) : OnBackKeyListener() {
    override fun onBackPressed(): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else false
    }
}
