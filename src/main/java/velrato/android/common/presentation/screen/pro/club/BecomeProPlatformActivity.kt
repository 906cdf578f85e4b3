/*
 * Shows a web page for signing up to pro, choosing both the address and the web client from the
 * stored primary_club.pro_link preference. When that flag is set, the page is an autologin URL
 * built from the stored link; otherwise it is the platform signup page on the live hostname. Both
 * clients answer HTTP authentication with the user's email and password only for the host of that
 * page, and cancel it for any other host. Only the signup client watches for the payment redirect,
 * records a successful payment and shows a result dialog that closes the activity.
 */
package velrato.android.common.presentation.screen.pro.club

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewClient
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Web page for becoming pro. If the primary club has a pro link, an autologin URL to that link is opened.
 * Otherwise the platform's pro signup page is opened and the payment result is shown in a dialog.
 */
class BecomeProPlatformActivity : WebPageActivity() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var platformUrl: PlatformUrl
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var autologinUrlGenerator: AutologinUrlGenerator

    override fun injectDependencies() {
        CommonInjector.getActivityComponent(this).injectBecomeProPlatformActivity(this)
    }

    override fun createInAppWebViewClient(listener: WebPageActivity.Listener): InAppWebViewClient {
        // The first client adds nothing beyond the host-restricted authentication; only the second
        // also intercepts the payment redirect.
        val client: InAppWebViewClient = if (VelratoAppBase.prefs.getBoolean("primary_club.pro_link")) {
            object : InAppWebViewClient(listener) {
                override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                    if (!isPageHost(host)) {
                        handler.cancel()
                        return
                    }
                    val hostName = userDetails.email
                    val hostPassword = userDetails.password
                    handler.proceed(hostName, hostPassword)
                }
            }
        } else {
            object : InAppWebViewClient(listener) {
                override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                    if (!isPageHost(host)) {
                        handler.cancel()
                        return
                    }
                    val hostName = userDetails.email
                    val hostPassword = userDetails.password
                    handler.proceed(hostName, hostPassword)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.contains(getString(R.string.payment_redirect))) {
                        // Payment counts as successful only when the query parameter equals
                        // exactly "1"; a missing parameter or any other value shows the failure
                        // dialog and leaves member.pro unchanged.
                        val paymentSuccessful = ("1" == Uri.parse(url).getQueryParameter(getString(R.string.payment_param_success)))
                        if (paymentSuccessful) {
                            // Mark the member as pro after a successful payment
                            VelratoAppBase.prefs.putBoolean("member.pro", true)
                        }
                        val message = MessageDialog(this@BecomeProPlatformActivity, if (paymentSuccessful) R.string.signup_pro_success else R.string.signup_pro_failed, if (paymentSuccessful) R.string.signup_pro_success_message else R.string.signup_pro_failed_message)
                        message.onOkClickedListener = object : OkDialog.OkClickedListener {
                            override fun onOkClicked(dialog: Dialog?) {
                                // The activity finishes only after the user confirms, so the
                                // dialog stays over the page until then.
                                dialog!!.dismiss()
                                this@BecomeProPlatformActivity.finish()
                            }
                        }
                        message.show()

                        // Returning true stops the WebView from loading the redirect URL itself.
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        return client
    }

    /**
     * Parsed from url once, on first use, so later preference changes do not move the host that
     * credentials are sent to.
     */
    private val pageHost: String? by lazy { Uri.parse(url).host }

    private fun isPageHost(host: String?): Boolean {
        // A url without a host matches nothing; otherwise hosts are compared ignoring case, so an
        // auth request from a host that differs only in letter case is still answered.
        val expected = pageHost ?: return false
        return host != null && host.equals(expected, ignoreCase = true)
    }

    override val url: String
        get() = if (VelratoAppBase.prefs.getBoolean("primary_club.pro_link")) {
            // Generate an autologin URL for this club.
            autologinUrlGenerator.buildAutologinUrl(VelratoAppBase.prefs.getString("primary_club.pro_link"))
        } else {
            // The live hostname is formatted into the signup URL resource.
            getString(R.string.signup_pro_url, platformUrl.resourceRetriever.getString(R.string.hostname_live))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pro status is read once at creation; the title is not updated while the page stays open.
        supportActionBar?.setTitle(if (userDetails.isPro()) R.string.cancel_pro_title else R.string.signup_pro_title)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the page records another screen view.
        analyticsInteractor.trackScreenView(AnalyticsScreen.PRO_PLATFORM)
    }

    companion object

}
