package velrato.android.settings.screens

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * Web view client of the privacy policy page: [loaded] turns true once the page has finished
 * loading (the page is drawn only then).
 */
class PrivacyPolicyWebViewClient(private val loaded: MutableState<Any?>) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        loaded.value = true
    }
}
