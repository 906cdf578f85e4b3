package velrato.android.virtuagym.presentation.screen.home.overview.view

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * Frames wait for the clock, since the tabs' loaders animate without end and an unbounded idle never returns.
     */
    @Before
    fun device() {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /**
     * The launcher: a signed-in member's home opens with its navigation items; selecting one shows its tab
     * (the empty slot under the navigation button keeps the tab shown).
     */
    @Test
    fun opensAndSwitchesTabs() {
        val context = RuntimeEnvironment.getApplication()
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        assertFalse(home.isFinishing)
        val bar = home.binding.bottomNavigationBar
        assertTrue(bar.itemsCount > 1)
        var shown = 0
        for (index in 1 until bar.itemsCount) {
            bar.setCurrentItem(index)
            if (home.navigationItems[index].contentFragment !is HomeEmptyFragment) shown = index
            assertEquals(shown, home.binding.viewPager.currentItem)
        }
    }
}
