package velrato.android.features.vod.presentation.screen.detail.view

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import velrato.android.webapi.WebApiStandInRule
import java.time.Duration

/** Without a network the player's video is looked up again once, when a network comes back. */
@RunWith(RobolectricTestRunner::class)
class VideoWorkoutDetailOfflineTest {
    @get:Rule val webApi = WebApiStandInRule()

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    @Test
    fun theVideoIsLookedUpAgainWhenTheNetworkComesBack() {
        webApi.signInWithACatalogue(mapOf("enable_fitness_on_demand" to true, "enable_fitness_on_demand_for_non_pro_users" to true), remove = "enable_activity_calendar")
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        val detail = openTheFirstVideoOfTheOverview().get()
        val player = detail.binding.activityVideoWorkoutDetailVideoView
        assertEquals(View.VISIBLE, player.visibility)
        val retry = shadowOf(connectivity).networkCallbacks.single()

        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        retry.onAvailable(connectivity.activeNetwork!!)
        // the lookup runs on the main thread after work of the app's background threads
        val deadline = System.currentTimeMillis() + 10_000
        while (player.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // looked up again: with a network, the catalog's error now shows the video as not available
        assertEquals(View.INVISIBLE, player.visibility)
        assertEquals(0, shadowOf(connectivity).networkCallbacks.size)
    }
}
