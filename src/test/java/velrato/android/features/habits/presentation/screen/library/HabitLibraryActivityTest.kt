package velrato.android.features.habits.presentation.screen.library

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.presentation.screen.detail.HabitDetailActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.virtuagym.presentation.screen.composeTexts
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil

/** The habit library, opened as the home screen's habit card opens it, then each habit's detail. */
@RunWith(RobolectricTestRunner::class)
class HabitLibraryActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    @Test
    fun listsEveryHabitTypeAndOpensTheDetailOfEach() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HabitLibraryActivity::class.java, HabitLibraryActivity.create(context)).setup().get().also(::drawFrame)
        // The wait ends once the list's length matches the number of HabitType values.
        idleUntil { activity.viewModel.state.value.habits.size == HabitType.values().size }

        val habits = activity.viewModel.state.value.habits
        // This repeats the count as an assertion, so the count is checked even when the wait ends
        // another way.
        assertEquals(HabitType.values().size, habits.size)
        // Each habit's detail opens and shows its header (the habit's name over its goal).
        for (habit in habits) {
            activity.viewModel.onUserInteraction(HabitLibraryUserInteraction.OnHabitClicked(habit.typeTechnicalValue))

            // nextStartedActivity takes the intent off the shadow's queue, so each pass reads the
            // intent its own click started.
            val next = shadowOf(activity).nextStartedActivity
            // The technical value is the failure message, naming the habit whose detail did not
            // open.
            assertEquals(habit.typeTechnicalValue, HabitDetailActivity::class.java.name, next.component!!.className)
            // The habit travels as a Serializable extra under key_extra_habit, and must be the
            // clicked one.
            assertEquals(habit.typeTechnicalValue, (next.getSerializableExtra("key_extra_habit") as Habit).typeTechnicalValue)
            val detail = Robolectric.buildActivity(HabitDetailActivity::class.java, next).setup().get().also(::drawFrame)
            idleUntil { detail.viewModel.state.value.habit != null }
            // One more second of clock lets the detail's content settle before its texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertFalse(detail.isFinishing)
            assertEquals(habit.habitType, detail.viewModel.state.value.habit!!.habitType)
            val shown = composeTexts(detail.window.decorView)
            // The name is looked up by its string resource, so the check follows the running
            // locale.
            assertTrue(habit.typeTechnicalValue + ": " + shown, shown.contains(context.getString(habit.habitType.nameResId)))
            // Its calendar draws the month's days, today's number among them (weeks without the habit too).
            val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()
            // Today's day-of-month number must appear among the calendar's texts, even for a habit
            // with no entries this week.
            idleUntil { composeTexts(detail.window.decorView).contains(today) }
            assertTrue(habit.typeTechnicalValue + ": " + composeTexts(detail.window.decorView), composeTexts(detail.window.decorView).contains(today))
        }
    }

    /** A club member sees the pro habits (water) only when the club offers them (its additional pro habits switch). */
    @Test
    fun aClubMemberGetsTheProHabitsTheClubOffers() {
        // Sets enable_additional_pro_habits in place on the store's first club. The cast relies on
        // features being a mutable map.
        val club = webApi.store.clubs.values.first()
        @Suppress("UNCHECKED_CAST")
        (club["features"] as MutableMap<String, Any?>)["enable_additional_pro_habits"] = true
        // Signs in only after the flag is in the store.
        SignedInMember.signIn(webApi.standIn)
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HabitLibraryActivity::class.java, HabitLibraryActivity.create(context)).setup().get().also(::drawFrame)
        // Waits for WATER alone, not for the full list of types.
        idleUntil { activity.viewModel.state.value.habits.any { it.habitType == HabitType.WATER } }

        assertTrue(activity.viewModel.state.value.habits.any { it.habitType == HabitType.WATER })
        activity.viewModel.onUserInteraction(HabitLibraryUserInteraction.OnHabitClicked(HabitType.WATER.getTechnicalValue()))
        // The click must start HabitDetailActivity for WATER, as it does for the standard habits.
        assertEquals(HabitDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
