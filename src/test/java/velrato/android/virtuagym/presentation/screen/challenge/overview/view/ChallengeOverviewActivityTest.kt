package velrato.android.virtuagym.presentation.screen.challenge.overview.view

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The challenge overview, opened as the challenge card opens it, leads on to the challenge history. */
@RunWith(RobolectricTestRunner::class)
class ChallengeOverviewActivityTest {

    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun historyEntryOpensOverviewInHistoryMode() {
        // A null prefilled query and ENABLE_HISTORY_MODE set to false give the plain overview, so
        // the menu's history entry is what turns the mode on.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChallengeOverviewActivity::class.java)
            .putExtra("extra_prefilled_query", null as String?)
            .putExtra("ENABLE_HISTORY_MODE", false)
        // setup() runs the activity through create, start and resume before drawFrame lays it out.
        // The idle on the next line then runs any main-looper work they posted, before the menu is
        // used.
        val activity = Robolectric.buildActivity(ChallengeOverviewActivity::class.java, intent).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_challenge_history)))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChallengeOverviewActivity::class.java.name, next.component!!.className)
        // The default is false, so this check fails both when the extra is false and when it is
        // missing.
        assertTrue(next.getBooleanExtra("ENABLE_HISTORY_MODE", false))
    }
}
