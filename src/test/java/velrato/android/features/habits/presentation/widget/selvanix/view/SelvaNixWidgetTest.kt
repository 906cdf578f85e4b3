package velrato.android.features.habits.presentation.widget.selvanix.view

import android.content.Intent
import android.os.Looper
import org.junit.After
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.features.habits.presentation.screen.detail.HabitDetailActivity
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.myplan.view.MyPlanActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import java.time.Duration

/** The habit cards on my plan (the club has habits on) list the member's running habits in the card grid; a card opens its habit's detail. */
@RunWith(RobolectricTestRunner::class)
class SelvaNixWidgetTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    @Test
    fun listsTheRunningHabitsAndOpensOne() {
        val screens = ScreenLauncher()
        ShadowChoreographer.setPaused(true)
        val activity = screens.launch<MyPlanActivity>(Intent(screens.host, MyPlanActivity::class.java))
        val widget = activity.binding.habitPlanCard
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (widget.adapter.habits.isNotEmpty()) break
            Thread.sleep(50)
        }
        val habits = widget.adapter.habits
        assertTrue(habits.isNotEmpty() && habits.all { it.isOpenEnded() })
        // The cards are the grid's: the widget hands its adapter to the card grid of its layout.
        assertSame(widget.adapter, widget.findViewById<RecyclerView>(R.id.habit_card_grid).adapter)
        widget.adapter.listener!!.onHabitClick(habits.first())
        assertEquals(HabitDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
