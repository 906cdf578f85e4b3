package velrato.android.virtuagym.presentation.screen.coach.client.activate

import android.os.Bundle
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.presentation.screen.webpage.view.WebViewFragment
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject

@Deprecated("")
class WebViewAuthFragment : WebViewFragment() {
    private var rawUrl: String? = null
    private var title = ""
    private var authMethod: String? = null

    @Inject
    lateinit var autologinUrlGenerator: AutologinUrlGenerator

    // Basic-auth and autologin urls are turned into an autologin url, others are loaded as given
    override val url: String
        get() = if (authMethod == "vgbasicauth" || authMethod == "autologin") {
            // Re-applied on every read, so a url that is already an autologin url would be wrapped
            // again if passed with one of these methods.
            autologinUrlGenerator.buildAutologinUrl(rawUrl)
        } else {
            // Fails when no arguments were set, because rawUrl then stays null.
            rawUrl!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate; the url getter needs autologinUrlGenerator before it
        // is read.
        Injector.getFragmentComponent(this).injectWebViewAuthFragment(this)

        if (arguments != null) {
            rawUrl = arguments!!.getString(KEY_URL, "")
            title = arguments!!.getString(KEY_TITLE, "")
            // A null auth method stored by newInstance falls back to the empty string here, which
            // matches neither auth value.
            authMethod = arguments!!.getString(KEY_AUTH_METHOD, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, before the page can rely on scripts or session cookies.
        webView.settings.javaScriptEnabled = true
        CookieManager.getInstance().setAcceptCookie(true)
        (activity as AppCompatActivity).supportActionBar!!.title = title
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_AUTH_METHOD = "auth_method"

        /**
         * Returns a new instance of this {@code Fragment}.
         *
         * @param title      title of this screen.
         * @param url        url which should be loaded by the webview.
         * @param authMethod authentication applied to the url, may be {@code null}.
         */
        fun newInstance(title: String,
                        url: String,
                        authMethod: String?): WebViewFragment {
            val fragment = WebViewAuthFragment()
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_URL, url)
            args.putString(KEY_AUTH_METHOD, authMethod)
            fragment.arguments = args

            return fragment
        }
    }
}
