package velrato.android.features.progress.presentation.screen.detail.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.progress.presentation.screen.detail.view.graph.ProgressTrackerLineGraph
import velrato.android.features.progress.presentation.screen.detail.view.list.ProgressDetailGraphItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.progress.overview.view.awaitView
import velrato.android.virtuagym.presentation.screen.progress.overview.view.logWeight
import velrato.android.virtuagym.presentation.screen.progress.overview.view.signInAndLogWeights
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame

/** A progress tracker's detail with its graph, as the navigator opens it for the weight tracker. */
@RunWith(RobolectricTestRunner::class)
class ProgressTrackerDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * Unpauses Robolectric's Choreographer after each test, so the frame state one test sets does
     * not carry into the next.
     */
    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /** Weights logged today (a "5", then 82.4) and yesterday (83.1): the detail shows 82.4 as today's, in its header and graph, which a frame draws with a height. */
    @Test
    fun opensTheTrackerOfTheMetricAsked() {
        webApi.signInAndLogWeights()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Navigator needs only an activity to start from; the shadow captures the started intent
        // instead of launching it.
        Navigator().apply { activity = host }.openProgressTrackerDetail("weight", null)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(FitnessProgressTrackerDetailActivity::class.java.name, next.component!!.className)

        val detail = Robolectric.buildActivity(FitnessProgressTrackerDetailActivity::class.java, next).setup().get().also(::drawFrame)
        val deadline = System.currentTimeMillis() + 20_000
        // Polls in 200 ms looper steps plus a short real sleep, since the list items come from
        // work off the main thread. After 20 s it gives up, and the cast below then fails.
        while (detail.listAdapter?.items?.firstOrNull() !is ProgressDetailGraphItem && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
        }
        val graph = detail.listAdapter!!.items.first() as ProgressDetailGraphItem
        assertEquals(82.4f, graph.currentMetric!!.value)
        // One value per day, so today's earlier "5" is absent; after sorting, yesterday's 83.1
        // comes before today's 82.4.
        assertEquals(listOf(83.1f, 82.4f), graph.graphDayEntries.sortedEntries.map { it.value })
        // The first frame was drawn before the data came, so another frame is needed to lay out
        // the graph.
        drawFrame(detail)
        assertTrue(detail.findViewById<View>(R.id.graph).height > 0)
    }

    /** Weights of today, yesterday, two days and 40 days ago: a time frame picked in the spinner redraws the chart, 3 values for "1 month", then 4 for "3 months". */
    @Test
    fun aPickedTimeFrameRedrawsTheChart() {
        webApi.signInAndLogWeights()
        logWeight(Timestamp.now().plusDays(-2), "83.5")
        logWeight(Timestamp.now().plusDays(-40), "85.0")
        // Frames run, so the spinner's popup is laid out.
        ShadowChoreographer.setPaused(false)
        val screens = ScreenLauncher()
        screens.navigator.openProgressTrackerDetail("weight", null)
        val detail = screens.launch<FitnessProgressTrackerDetailActivity>()
        // Draws a frame, waits for the line graph view inside the list, and returns its first data
        // set's entry count, or null while it has no data.
        fun drawn(): Int? {
            drawFrame(detail)
            return (awaitView(detail.binding.list) { it is ProgressTrackerLineGraph } as ProgressTrackerLineGraph).data?.getDataSetByIndex(0)?.entryCount
        }
        // "1 month" spans today, yesterday and two days ago, giving 3 values. "3 months" also
        // reaches 40 days ago, giving 4.
        for ((frame, values) in listOf("1 month" to 3, "3 months" to 4)) {
            tap(detail.binding.contentTypeSelector)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // The picked entry lives in the spinner's popup window, outside the activity's view
            // tree, so it is found among all windows.
            tap(shownText(frame))
            // Retries until the chart shows the expected count, since the redraw follows an
            // asynchronous reload.
            idleUntil(10) { drawn() == values }
            assertEquals(frame, values, drawn())
        }
    }

    /** The topmost shown view of the app's windows (a spinner's popup has its own) that reads [text]. */
    private fun shownText(text: String): View {
        // WindowManagerGlobal is not public API, so it is reached by reflection: getInstance, then
        // getWindowViews for the root views of the app's windows.
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null)) as List<View>
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Reversed, so windows added later, such as the popup above the activity, are searched
        // first. find matches only a shown TextView with exactly this text, searching depth first.
        return windows.reversed().firstNotNullOfOrNull { find(it) } ?: error("no \"$text\" shown")
    }
}
