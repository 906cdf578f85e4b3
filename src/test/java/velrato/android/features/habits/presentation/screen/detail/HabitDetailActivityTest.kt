/*
 * Opens the habit library and clicks the ADL habit through the library's view model. It then
 * builds the detail activity from the intent the library started, on a 360 by 640 dp xxhdpi
 * screen. The test checks the suggestions title's visibility before and after a simulated swipe.
 * It draws a frame after each wait so that layout and visible rects are current when measured.
 */
package velrato.android.features.habits.presentation.screen.detail

import android.graphics.Rect
import android.os.Looper
import android.widget.TextView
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
import org.robolectric.annotation.Config
import java.time.Duration
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity
import velrato.android.features.habits.presentation.screen.library.HabitLibraryUserInteraction
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.swipe
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

/** A habit's detail, as the habit library opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class HabitDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The ADL habit's suggestions card lies below the calendar, under the screen's bottom edge: a swipe up brings its title on screen. */
    @Test
    fun aSwipeBringsTheSuggestionsOnScreen() {
        val library = Robolectric.buildActivity(HabitLibraryActivity::class.java, HabitLibraryActivity.create(RuntimeEnvironment.getApplication())).setup().get().also(::drawFrame)
        // A click before the state lists ADL would have no habit to open.
        idleUntil { library.viewModel.state.value.habits.any { it.habitType == HabitType.ADL } }
        library.viewModel.onUserInteraction(HabitLibraryUserInteraction.OnHabitClicked(HabitType.ADL.getTechnicalValue()))
        val detail = Robolectric.buildActivity(HabitDetailActivity::class.java, shadowOf(library).nextStartedActivity).setup().get()
        // Both the loaded habit and the inflated content_title view are needed before the title
        // can be measured.
        idleUntil { detail.viewModel.state.value.habit != null && detail.findViewById<TextView?>(R.id.content_title) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawFrame(detail)
        val title = detail.findViewById<TextView>(R.id.content_title)
        // The title counts as on screen only when its whole height is visible. A clipped title
        // gives a shorter rect, and a hidden one makes getGlobalVisibleRect return false.
        fun onScreen() = Rect().let { title.getGlobalVisibleRect(it) && it.height() == title.height }
        assertEquals("Suggestions", title.text.toString())
        // The title must start off screen, or the later check would prove nothing about the swipe.
        assertFalse(onScreen())

        // A finger drags from the lower part of the screen to the upper part.
        swipe(detail, 540f, 1600, 400, 160)
        // At xxhdpi the screen is 1080 by 1920 px, so x 540 runs down its middle. Two seconds of
        // clock let the scroll settle before the frame is redrawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        drawFrame(detail)
        assertTrue(onScreen())
    }
}
