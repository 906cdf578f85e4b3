package velrato.android.virtuagym.presentation.screen.home.myplan.view

import android.os.Looper
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class HomeMyPlanFragmentTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /**
     * My plan's syncing pill is gone once the sync that the home screen starts has finished, and, with the home
     * reopened within the club member's sync limit, once that sync has been refused.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun syncingPillSlidesOutOnceTheSyncHasFinished() {
        val context = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(context)
        // Frames wait for the clock, since the tabs' loaders animate without end and an unbounded idle never returns.
        ShadowChoreographer.setPaused(true)
        for (open in 1..2) {
            val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
            val tab = home.navigationItems.indexOfFirst { it.contentFragment is HomeMyPlanFragment }
            home.binding.bottomNavigationBar.setCurrentItem(tab)
            val myPlan = home.navigationItems[tab].contentFragment as HomeMyPlanFragment
            drawFrame(home)
            val deadline = System.currentTimeMillis() + 60_000
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
                drawFrame(home)
            } while ((myPlan.binding.syncingIndicator.isShown || !work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().all { it.state.isFinished }) && System.currentTimeMillis() < deadline)
            assertFalse(myPlan.binding.syncingIndicator.isShown)
            home.finish()
        }
        assertEquals("time_limit", work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().single().outputData.getString("reason"))
    }
}
