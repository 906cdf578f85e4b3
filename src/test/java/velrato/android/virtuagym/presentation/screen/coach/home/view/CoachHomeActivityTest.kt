package velrato.android.virtuagym.presentation.screen.coach.home.view

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.idNameTexts
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class CoachHomeActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The coaching build's home, as the navigator opens it for a signed-in coach, with its tabs. */
    @Test
    fun opensWithItsTabs() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        // The intent of Navigator.openHomeOrCoachHome in the coaching build.
        val home = screens.launch<CoachHomeActivity>(Intent(screens.host, CoachHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        assertFalse(home.isFinishing)
        assertTrue(home.navigationItems.isNotEmpty())
        assertEquals(home.navigationItems.size, home.binding.bottomNavigation.itemsCount)
        val clients = home.navigationItems.first().contentFragment as CoachHomeClientListFragment
        // The clients tab's extended add button says so (it had no word), and its hints show no ids' names.
        assertEquals(home.getString(R.string.menu_add_screens1), clients.binding.fabExtended.text.toString())
        assertEquals(emptyList<String>(), idNameTexts(home.window.decorView))
        // The empty list shows no blank button under its text, and adding a client offers the two ways that the code handles.
        val deadline = System.currentTimeMillis() + 10_000
        while (clients.binding.noContent.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(View.VISIBLE, clients.binding.noContent.visibility)
        assertFalse(clients.binding.noContent.findViewById<View>(R.id.no_content_button).isShown)
        clients.binding.fabExtended.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter
        assertEquals(listOf("Add manually", "Import from contacts"), (0 until choices.count).map { choices.getItem(it).toString() })
    }
}
