/*
 * Runs with the `CoachingBuild` shadow so the coaching features are on. It signs in a coach and
 * adds a client, then opens the activation page with an invite key. The test then reads the URL
 * that the page's `WebView` last loaded and checks it for an autologin path and the client's
 * invite redirect.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.activate

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class ActivateCoachClientWebViewActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * Searches the view tree depth-first and returns the first `WebView` found, or null when there
     * is none.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /** The manual activation page of the selected client, opened with the client's invite key as the client detail opens it. */
    @Test
    fun loadsTheClientsInvitePage() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        // Adding the client selects it, which sets the `UserDetails.selectedCoachClientMemberId`
        // that the expected URL ends with.
        CoachingBuild.addClient(screens)
        val page = screens.launch<ActivateCoachClientWebViewActivity>(
            Intent(screens.host, ActivateCoachClientWebViewActivity::class.java).putExtra("extra_activation_key", "K3Y42"))
        assertFalse(page.isFinishing)
        // `!!` fails the test if the page has no `WebView`, and Robolectric's shadow records the
        // last URL the view loaded.
        val url = shadowOf(webViewIn(page.window.decorView)!!).lastLoadedUrl
        // The club's site signs the coach in (autologin) and redirects to the client's invite page.
        assertTrue(url, url.contains("/autologin?") && url.endsWith("redirect=%2Fsignup%2Finvite%2F${UserDetails.selectedCoachClientMemberId}-K3Y42"))
    }
}
