/*
 * Opens the admin settings screen with an intent built the way the app builds it, then checks what
 * the base screen sets up. The status and navigation bars take the primary screen background
 * colour, both bars get light appearance flags, and a home-as-up arrow finishes the screen when
 * clicked.
 */
package velrato.android.common.presentation.base

import android.content.Intent
import android.view.WindowInsetsController
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import velrato.android.common.presentation.screen.adminsettings.AdminSettingsActivity
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The base of the screens: the system bars that a screen asks for and the toolbar's back arrow. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Test
    fun aWhiteStatusBarScreenGetsLightBarsInTheScreenColourAndItsBackArrowCloses() {
        // A BaseActivity as the settings overview's openAdminSettings starts it (WHITE_STATUSBAR_REGULAR_NAV, back arrow).
        val intent = Intent(RuntimeEnvironment.getApplication(), AdminSettingsActivity::class.java)
            .putExtra(AdminSettingsActivity.EXTRA_SYNC_WORKER_TYPE, FitnessSyncWorkerType.LOGIN_SYNC.type)
        // setup() takes the activity through create, start and resume before its window is
        // inspected.
        val screen = Robolectric.buildActivity(AdminSettingsActivity::class.java, intent).setup().get().also(::drawFrame)

        val screenColour = ContextCompat.getColor(screen, R.color.bg_screen_primary)
        assertEquals(screenColour, screen.window.statusBarColor)
        assertEquals(screenColour, screen.window.navigationBarColor)
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        // Masking with the two light flags checks only those bits, so other appearance flags on
        // the window don't affect the result.
        assertEquals(light, screen.window.decorView.windowInsetsController!!.systemBarsAppearance and light)

        // The back arrow depends on DISPLAY_HOME_AS_UP being set in the action bar's display
        // options.
        assertTrue(screen.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        val toolbar = screen.binding.toolbar
        // The toolbar's navigation (back arrow) button.
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }.performClick()
        // isFinishing turns true once finish() has been called, so the click closed the screen
        // rather than navigating elsewhere.
        assertTrue(screen.isFinishing)
    }
}
