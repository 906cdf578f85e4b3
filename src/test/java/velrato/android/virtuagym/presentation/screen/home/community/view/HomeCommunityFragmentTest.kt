package velrato.android.virtuagym.presentation.screen.home.community.view

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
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
import velrato.android.webapi.obj

@RunWith(RobolectricTestRunner::class)
class HomeCommunityFragmentTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** Frames wait for the clock (the tabs' loaders animate without end). */
    @Before
    fun device() {
        // Without this pause, idling the main looper would keep running animation frames and might
        // never return.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Frames are resumed so that the paused choreographer does not carry into later tests.
     */
    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /** The home's community tab, once selected, loads the member's feed from the API. */
    @Test
    fun loadsTheFeedWhenSelected() {
        // member!! holds only because the rule is built with signedIn = true; the message is owned
        // by that member's id.
        webApi.store.put("message", "501", obj("message" to "First run", "timestamp" to webApi.store.now()), webApi.member!!.id)
        val context = RuntimeEnvironment.getApplication()
        val home = ScreenLauncher().launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val tab = home.navigationItems.indexOfFirst { it.contentFragment is HomeCommunityFragment }
        home.binding.bottomNavigationBar.setCurrentItem(tab)
        val community = home.getCommunityFragment()!!
        // The wait is bounded at 20 s of wall-clock time; on timeout the assertion below reports
        // what was loaded.
        val deadline = System.currentTimeMillis() + 20_000
        while ((!community.isViewModelReady() || community.viewModel.state.value.socialUpdates.isEmpty()) && System.currentTimeMillis() < deadline) {
            // Each pass advances the main looper 200 ms and sleeps 50 ms so background loading
            // threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        assertEquals(listOf("First run"), community.viewModel.state.value.socialUpdates.map { it.message })
    }

    /**
     * Reading viewModel throws until the fragment has set it up; runCatching turns that into
     * false.
     */
    private fun HomeCommunityFragment.isViewModelReady() = runCatching { viewModel }.isSuccess
}
