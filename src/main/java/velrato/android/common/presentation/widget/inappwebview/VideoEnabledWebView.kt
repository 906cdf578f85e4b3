package velrato.android.common.presentation.widget.inappwebview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * A web view that remembers its [VideoEnabledWebChromeClient], so the full-screen video it shows
 * can be closed from outside (e.g. on back).
 */
open class VideoEnabledWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    var videoEnabledWebChromeClient: VideoEnabledWebChromeClient? = null
        private set

    override fun setWebChromeClient(client: WebChromeClient?) {
        if (client is VideoEnabledWebChromeClient) {
            videoEnabledWebChromeClient = client
        }
        super.setWebChromeClient(client)
    }
}
