package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class CustomHomeScreenFragmentTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** Frames wait for the clock (the tabs' loaders animate without end). */
    @Before
    fun device() {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /** The home's first tab, for a club without a custom home screen, lists the default home cards. */
    @Test
    fun listsTheDefaultHomeCards() {
        val context = RuntimeEnvironment.getApplication()
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val cards = home.navigationItems[0].contentFragment as CustomHomeScreenFragment
        val deadline = System.currentTimeMillis() + 20_000
        while (cards.adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        assertTrue(cards.adapter.itemCount > 0)
        // The grid takes the span count that the cards were laid out for (full-width cards span it all).
        assertEquals(cards.spanCount, (cards.binding.list.layoutManager as GridLayoutManager).spanCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(cards.binding.list.childCount > 0)
    }
}
