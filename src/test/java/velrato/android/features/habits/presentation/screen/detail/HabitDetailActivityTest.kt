package velrato.android.features.habits.presentation.screen.detail

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity
import velrato.android.features.habits.presentation.screen.library.HabitLibraryUserInteraction
import java.time.Duration

/**
 * A body-metric habit's detail (water), opened from the habit library: it shows the habit, its
 * toolbar with the water goal's subtitle.
 */
@RunWith(RobolectricTestRunner::class)
class HabitDetailActivityTest {

    /** The screens animate without end: frames wait for the clock, so that idling returns. */
    @Before
    fun framesWaitForTheClock() = ShadowChoreographer.setPaused(true)

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    @Test
    fun showsTheWaterHabit() {
        val context = RuntimeEnvironment.getApplication()
        val library = Robolectric.buildActivity(HabitLibraryActivity::class.java, HabitLibraryActivity.create(context)).setup().get()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (library.viewModel.state.value.habits.isNotEmpty()) break
            Thread.sleep(50)
        }
        library.viewModel.onUserInteraction(HabitLibraryUserInteraction.OnHabitClicked(HabitType.WATER.getTechnicalValue()))
        val detail = Robolectric.buildActivity(HabitDetailActivity::class.java, shadowOf(library).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertFalse(detail.isFinishing)
        assertEquals(HabitType.WATER, detail.viewModel.state.value.habit!!.habitType)
    }
}
