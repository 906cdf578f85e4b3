/*
 * Exercises the training summary screen that the navigator opens for one session. It covers the
 * launch, the share-results panel built from the activity's items list, the chooser started by
 * Share, the speed graph with paused points and the drawing of the rectangle confetti shape. The
 * share tests add their item to items before onShareResultsClicked, because the panel's rows come
 * from that list. They then draw a frame so the rows are laid out before they are tapped or
 * shared, and the fixed screen qualifiers give that layout a known size.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import nl.dionsegijn.konfetti.models.Shape
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryItem
import velrato.android.ui.activity.domain.model.trainingsummary.TrainingSummaryOption
import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationLineGraph
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class TrainingSummaryActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A finished session's summary opens as the navigator opens it. */
    @Test
    fun opensFromTheNavigator() {
        val screens = ScreenLauncher()
        screens.navigator.openTrainingSummary("session-1", "", true, false, AnalyticsScreen.values()[0])
        assertFalse(screens.launch<TrainingSummaryActivity>().isFinishing)
    }

    /** Share your results lists the summary's options as rows (a distance here); a tap on a row selects it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTappedShareRowIsSelected() {
        val screens = ScreenLauncher()
        screens.navigator.openTrainingSummary("session-1", "", true, false, AnalyticsScreen.values()[0])
        val summary = screens.launch<TrainingSummaryActivity>()
        summary.items.add(TrainingSummaryItem(TrainingSummaryOption.DISTANCE, "5.2", "Distance", "km"))
        summary.presenter.onShareResultsClicked()
        drawFrame(summary)
        val row = summary.binding.shareCustomizeOptions.getChildAt(0).findViewById<View>(R.id.container)
        // Brings the row into view so that the tap lands on it and not outside the visible area.
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        tap(row)
        // Looks the row up again by position and reads its switch after the tap.
        assertTrue(summary.binding.shareCustomizeOptions.getChildAt(0).findViewById<CompoundButton>(R.id.summary_option_switch).isChecked)
    }

    /** Share your results, then Share: the chooser opens with the results' picture. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun shareOpensTheChooserWithThePicture() {
        val screens = ScreenLauncher()
        screens.navigator.openTrainingSummary("session-1", "", true, false, AnalyticsScreen.values()[0])
        val summary = screens.launch<TrainingSummaryActivity>()
        summary.items.add(TrainingSummaryItem(TrainingSummaryOption.DISTANCE, "5.2", "Distance", "km", true))
        summary.presenter.onShareResultsClicked()
        drawFrame(summary)
        summary.presenter.onShareClicked()
        // nextStartedActivity is null when nothing was started; the action is then null and the
        // assertion fails.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(summary).nextStartedActivity?.action)
    }

    /** A route whose every point lies in a pause (a workout paused right after its start) leaves the speed graph empty. */
    @Test
    fun aRouteOfPausesOnlyLeavesTheSpeedGraphEmpty() {
        val screens = ScreenLauncher()
        screens.navigator.openTrainingSummary("session-1", "", true, false, AnalyticsScreen.values()[0])
        val graph = screens.launch<TrainingSummaryActivity>().findViewById<SpeedElevationLineGraph>(R.id.speed_elevation_graph)
        // Two points 30 seconds apart, both with 0.0 as the second argument and true as the last
        // one, which this test treats as pause points.
        graph.setPoints(arrayListOf(GpsPathPoint(GpsPoint(52.0, 4.0, 0, 1_700_000_000L), 0.0, 0, true),
            GpsPathPoint(GpsPoint(52.001, 4.0, 0, 1_700_000_030L), 0.0, 0, true)))
        // The graph makes no speed entry at all from points that all lie in a pause.
        assertEquals(0, graph.speedDataSet.entryCount)
    }

    /** A rectangle confetti piece half as high as wide is drawn as a band across the middle of its size. */
    @Test
    fun aRectangleConfettiPieceHasHeight() {
        var drawn: RectF? = null
        // Keeps only the last drawRect call; every other draw goes to the base Canvas.
        val canvas = object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                drawn = RectF(left, top, right, bottom)
            }
        }
        Shape.Rectangle(0.5f).draw(canvas, Paint(), 40f)
        // Ratio 0.5 of size 40 gives a height of 20; centred in 40, the band runs from 10 to 30
        // down and from 0 to 40 across.
        assertEquals(RectF(0f, 10f, 40f, 30f), drawn)
    }
}
