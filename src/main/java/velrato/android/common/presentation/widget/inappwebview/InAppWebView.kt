/*
 * Defines the callbacks the web view client fires for page lifecycle events and intercepted URLs.
 */
package velrato.android.common.presentation.widget.inappwebview

interface InAppWebView {
    interface WebPageListener {
        fun onPageStarted()
        fun onPageFinished()
        fun onConnected()
        fun onSuccess()
        fun onOtherUrl(url: String)
    }
}
