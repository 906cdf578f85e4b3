/*
 * Signs in with a catalogue, opens the first video of the overview, turns the configuration to
 * landscape through the activity's controller and then taps the toolbar's back arrow, idling the
 * main looper after each step so posted work runs before the asserts.
 */
package velrato.android.features.vod.presentation.screen.detail.view

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.core.view.children
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.webapi.WebApiStandInRule
import java.time.Duration

/**
 * The player's full screen: turning the phone to landscape puts the player in full screen on the
 * same screen (the detail handles the rotation itself), and back first leaves full screen.
 */
@RunWith(RobolectricTestRunner::class)
class VideoWorkoutDetailFullScreenTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * The sign-in helper pauses the choreographer so idling returns, and this resumes frames after
     * each test so later tests draw again.
     */
    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    @Test
    fun turningToLandscapeShowsThePlayerFullScreenAndBackFirstLeavesIt() {
        // Non-pro playback is allowed and the activity calendar is removed, so the video plays
        // without a pro membership or a plan.
        webApi.signInWithACatalogue(mapOf("enable_fitness_on_demand" to true, "enable_fitness_on_demand_for_non_pro_users" to true), remove = "enable_activity_calendar")
        val controller = openTheFirstVideoOfTheOverview()
        val detail = controller.get()

        // "+land" adds landscape to the current qualifiers, and configurationChange delivers that
        // change to the running activity.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The same instance afterwards shows the detail handled the rotation itself instead of
        // being recreated.
        assertSame(detail, controller.get())
        assertTrue(detail.isVideoFullScreen())
        assertEquals(View.GONE, detail.binding.clubSharingButton.visibility)
        assertEquals(View.GONE, detail.binding.secondConstraintLayout.visibility)

        // the toolbar's back arrow first leaves full screen
        detail.binding.toolbar.children.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Not finishing shows that back was taken up by leaving full screen rather than by closing
        // the screen.
        assertFalse(detail.isFinishing)
        assertFalse(detail.isVideoFullScreen())
        assertEquals(View.VISIBLE, detail.binding.clubSharingButton.visibility)
        assertEquals(View.VISIBLE, detail.binding.secondConstraintLayout.visibility)
    }
}
