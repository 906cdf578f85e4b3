package velrato.android.features.habits.presentation.screen.library

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.presentation.screen.detail.HabitDetailActivity

/** The habit library, opened as the home screen's habit card opens it, then a habit's detail. */
@RunWith(RobolectricTestRunner::class)
class HabitLibraryActivityTest {

    @Test
    fun listsEveryHabitTypeAndOpensTheDetailOfOne() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HabitLibraryActivity::class.java, HabitLibraryActivity.create(context)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val habits = activity.viewModel.state.value.habits
        assertEquals(HabitType.values().size, habits.size)
        val habit = habits.first { it.isOpenEnded() && !it.isProHabit }
        activity.viewModel.onUserInteraction(HabitLibraryUserInteraction.OnHabitClicked(habit.typeTechnicalValue))

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HabitDetailActivity::class.java.name, next.component!!.className)
        assertEquals(habit.typeTechnicalValue, (next.getSerializableExtra("key_extra_habit") as Habit).typeTechnicalValue)
        val detail = Robolectric.buildActivity(HabitDetailActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(detail.isFinishing)
    }
}
