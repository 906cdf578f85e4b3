package velrato.android.features.vod.presentation.screen.overview.view

import android.app.Activity
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.webapi.WebApiStandInRule
import java.time.Duration

/** The video workout overview, as the explore search's "video workouts" header opens it for a signed-in member. */
@RunWith(RobolectricTestRunner::class)
class VideoWorkoutOverviewActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The loaders animate without end: frames wait for the clock, so that idling returns. */
    @Before
    fun framesWaitForTheClock() = ShadowChoreographer.setPaused(true)

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    @Test
    fun opensFromTheExploreSearch() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigatorVideoWorkout().apply { activity = host }.openVideoWorkoutOverview(
            VideoWorkoutOverviewActivity.Config(VideoWorkoutContentType.VOD_VIDEO, null, Timestamp.now()))
        val overview = Robolectric.buildActivity(VideoWorkoutOverviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(overview.isFinishing)
    }
}
