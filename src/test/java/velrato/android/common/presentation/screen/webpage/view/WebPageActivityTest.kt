/*
 * Checks three ways of opening the in-app web page screen. The access screen's login-issues link
 * loads its help URL with in_app=1 appended, titles the toolbar and leaves out the open-in-browser
 * item. A page opened with external links sent to the browser keeps same-host pages in its
 * WebViewClient and hands other hosts to a browser through ACTION_VIEW. A download from a
 * blob-storage URL is passed by the download listener to an ACTION_VIEW intent.
 */
package velrato.android.common.presentation.screen.webpage.view

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The in-app web page screen, opened as the app's screens open it. */
@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    /**
     * Runs everything queued on the main looper, so clicks, page loads and started intents posted
     * there are done before the checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theLoginIssuesLinkOpensItsHelpPageInAppWithoutTheBrowserMenu() {
        val access = Robolectric.buildActivity(CmaAccessActivity::class.java).setup().get().also(::drawFrame)
        access.findViewById<android.view.View>(R.id.login_issues_button).performClick()
        idle()
        // The click does not show the page itself; it starts an intent, which is then used to
        // build a fresh WebPageActivity.
        val intent = shadowOf(access).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get().also(::drawFrame)
        idle()
        // A page of the app's own host is marked as shown in the app.
        assertEquals(access.getString(R.string.login_issues_url) + "?in_app=1", shadowOf(page.binding.inAppWebView).lastLoadedUrl)
        assertEquals(access.getString(R.string.action_login_issues), page.binding.toolbar.title)
        assertNull(page.binding.toolbar.menu.findItem(R.id.menu_open_in_browser))
    }

    @Test
    fun withExternalLinksInTheBrowserOnlyTheAppsOwnPagesStayInTheView() {
        // As the navigator's openWebPageWithoutTitle builds it.
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).get()
        // The host that the screen's own-page check names.
        val host = "www.virtuagym.com"
        // The URL already names in_app, so the screen must load it as given instead of adding
        // in_app=1.
        val intent = WebPageActivity.createIntent(opener, "https://$host/news?in_app=0", "", acceptCookies = false, openExternalLinksInBrowser = true)
        val page = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get().also(::drawFrame)
        idle()
        val webView: WebView = page.binding.inAppWebView
        // A page that names its in_app value keeps it.
        assertEquals("https://$host/news?in_app=0", shadowOf(webView).lastLoadedUrl)

        // A browser on the device.
        val browser = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "a.browser"; name = "a.browser.Main" }
        }
        // Robolectric's package manager resolves no intents unless told to, so an activity is
        // registered for exactly this view intent, giving the screen's hand-off a target.
        shadowOf(page.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://elsewhere.example/page")), browser)
        val client = shadowOf(webView).webViewClient
        @Suppress("DEPRECATION")
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://$host/news/2"))
        @Suppress("DEPRECATION")
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/page"))
        idle()
        val opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://elsewhere.example/page", opened.dataString)
    }

    @Test
    fun aDownloadFromBlobStorageOpensOutsideTheApp() {
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val intent = WebPageActivity.createIntent(opener, "https://www.virtuagym.com/news", "")
        val page = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get().also(::drawFrame)
        idle()
        // A plain https file whose host names cloud blob storage, as the page's download hands it on.
        val file = "https://files.blob.core.windows.net/plans/plan.pdf"
        // The listener is called directly with a web view download's arguments: URL, user agent,
        // content disposition, MIME type and length.
        shadowOf(page.binding.inAppWebView).downloadListener.onDownloadStart(file, "", "attachment", "application/pdf", 1024)
        idle()
        val opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals(file, opened.dataString)
    }
}
