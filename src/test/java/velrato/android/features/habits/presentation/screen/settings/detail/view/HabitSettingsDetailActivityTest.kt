/*
 * Walks from the habit library to a habit's detail and on to its settings. Each activity is built
 * from the intent that the previous one started. The first habit that is not a pro habit is
 * switched off and saved through the settings view model. The test then checks what the settings
 * activity hands back: RESULT_OK, and the same habit under extra_habit_data. Frames stay paused
 * between the @Before and the @After, so idling the looper returns despite endless animations.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.view

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.screen.detail.HabitDetailActivity
import velrato.android.features.habits.presentation.screen.detail.HabitDetailViewModel.HeaderClickAction
import velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity
import velrato.android.features.habits.presentation.screen.library.HabitLibraryUserInteraction
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame

/** A habit's settings, opened from its detail (opened from the habit library), switched off and saved. */
@RunWith(RobolectricTestRunner::class)
class HabitSettingsDetailActivityTest {

    /** The screens animate without end: frames wait for the clock, so that idling returns. */
    @Before
    fun framesWaitForTheClock() = ShadowChoreographer.setPaused(true)

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    @Test
    fun switchesOffAHabitAndHandsItBack() {
        val context = RuntimeEnvironment.getApplication()
        val library = Robolectric.buildActivity(HabitLibraryActivity::class.java, HabitLibraryActivity.create(context)).setup().get().also(::drawFrame)
        // Polls at most 100 times. Each pass advances 100 ms of clock and, while the list is
        // empty, sleeps 50 ms of real time, which gives other threads time to work. At most that
        // is about 10 s of clock and 5 s of sleep.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (library.viewModel.state.value.habits.isNotEmpty()) break
            Thread.sleep(50)
        }
        // first throws if every listed habit is a pro habit.
        val habit = library.viewModel.state.value.habits.first { !it.isProHabit }
        library.viewModel.onUserInteraction(HabitLibraryUserInteraction.OnHabitClicked(habit.typeTechnicalValue))
        val detail = Robolectric.buildActivity(HabitDetailActivity::class.java, shadowOf(library).nextStartedActivity).setup().get().also(::drawFrame)
        // Two seconds of clock let the detail load its habit before the header action is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Calls the view model's header action directly instead of tapping the header.
        detail.viewModel.onHeaderActionClicked(HeaderClickAction.HABIT_SETTINGS)
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(HabitSettingsDetailActivity::class.java.name, next.component!!.className)

        val settings = Robolectric.buildActivity(HabitSettingsDetailActivity::class.java, next).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The habit must start enabled, so switching it off is a real change.
        assertTrue(settings.viewModel.state.value.isHabitEnabled)
        settings.viewModel.onHabitEnabled(false)
        // runBlocking returns only after the suspending save completes, which happens before the
        // activity finishes.
        runBlocking { settings.viewModel.saveChanges() }
        settings.finishWithHabit()

        // The result code and intent are read from the shadow after finishWithHabit.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        val saved = shadowOf(settings).resultIntent.getSerializableExtra("extra_habit_data") as Habit
        // The handed-back habit is matched to the chosen one by technical value.
        assertEquals(habit.typeTechnicalValue, saved.typeTechnicalValue)
    }
}
