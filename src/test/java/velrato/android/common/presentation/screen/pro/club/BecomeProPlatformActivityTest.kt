/*
 * Opens the become-pro web page screen and checks that it loads the live host's pro signup page
 * marked in_app=1, under the signup title. Then it drives the page's WebViewClient. An ordinary
 * platform page stays in the view. The payment redirect with payment_success=0 is taken over by
 * the screen, leaves the stored pro flag off, and shows a failure dialog whose button closes the
 * screen.
 */
package velrato.android.common.presentation.screen.pro.club

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.drawFrame

/** Becoming pro on the platform's web page: the page reports the payment through its redirect URL. */
@RunWith(RobolectricTestRunner::class)
class BecomeProPlatformActivityTest {

    @Test
    fun anUnpaidRedirectReportsTheFailedPaymentAndLeavesTheMemberUnpaid() {
        // As the navigator's openBecomePro starts it.
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val page = Robolectric.buildActivity(BecomeProPlatformActivity::class.java, Intent(opener, BecomeProPlatformActivity::class.java)).setup().get().also(::drawFrame)
        val looper = shadowOf(Looper.getMainLooper())
        // Idling runs the posted work, so the page's first load has happened before lastLoadedUrl
        // is read.
        looper.idle()
        val host = page.getString(R.string.hostname_live)
        val webView = page.binding.inAppWebView
        assertEquals("https://$host/pro/signup?in_app=1", shadowOf(webView).lastLoadedUrl)
        assertEquals(page.getString(R.string.signup_pro_title), page.supportActionBar!!.title)

        val client = shadowOf(webView).webViewClient
        @Suppress("DEPRECATION")
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://$host/pro/plans"))
        @Suppress("DEPRECATION")
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://$host/payment_redirect?payment_success=0"))
        // Idling again lets the dialog and any stored result posted by the redirect handling
        // appear before they are checked.
        looper.idle()
        assertFalse(VelratoAppBase.prefs.getBoolean("member.pro"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(page.getString(R.string.signup_pro_failed), shadowOf(dialog).title)
        dialog.findViewById<TextView>(R.id.button).performClick()
        assertTrue(page.isFinishing)
    }
}
