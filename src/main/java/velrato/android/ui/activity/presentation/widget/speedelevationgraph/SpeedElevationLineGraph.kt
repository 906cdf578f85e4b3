/*
 * Plots speed and elevation against active distance as two filled lines on an MPAndroidChart line
 * chart, with both y axes hidden and a bottom x axis labelled in whole kilometres or miles.
 * setPoints turns GPS path points into SpeedElevationEntry values and drops paused points. It then
 * squashes them with GraphEntrySquasher, derives a speed from each pair of neighbouring entries
 * and an elevation relative to the first entry, and loads both series with their own axis bounds.
 * The squashed entries are kept so the custom renderer can print the active duration of the
 * highlighted point beside its highlight line, at the x position recorded when that line was
 * drawn. setListener adds touch handling that keeps parent views from taking drags, and it reports
 * the speed and elevation entries at a selected distance.
 */
package velrato.android.ui.activity.presentation.widget.speedelevationgraph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.LineChartRenderer
import velrato.android.common.data.ListSquasher
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint
import velrato.android.logging.Logger
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.round

/**
 * A graph that shows the speed and elevation against the distance covered.
 *
 * To use from a Xml Layout:
 *    <velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationLineGraph
 *        android:id="@+id/graph"
 *        android:layout_width="fill_parent"
 *        android:layout_height="fill_parent" />
 */
class SpeedElevationLineGraph @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : LineChart(context, attrs) {

    /**
     * Filled by the injection call in init; read lazily by the x-axis label formatter and by
     * setPoints, so neither may run before construction finishes.
     */
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var durationFormatter: DurationFormatter

    /**
     * Built by the companion's createDataSet before init runs, and reused for every setPoints
     * call, which clears and refills it.
     */
    val speedDataSet: LineDataSet = createDataSet()
    val elevationDataSet: LineDataSet = createDataSet()

    /**
     * The squashed entries from the last successful setPoints, kept so the renderer can map a
     * highlighted x value back to that entry's active duration.
     */
    private var entries: List<SpeedElevationEntry> = emptyList()

    val gridColor: Int = ContextCompat.getColor(context, R.color.grey_neutral_300)

    init {
        // Must run before anything that reads userDetails or durationFormatter.
        InjectorActivityUI.viewComponent(this).injectSpeedElevationLineGraph(this)

        minOffset = 12f
        extraTopOffset = 12f

        // Replaces the default renderer so it can draw a duration label next to the vertical
        // highlight line.
        renderer = object : LineChartRenderer(this, mAnimator, mViewPortHandler) {

            // X position of the last drawn highlight line
            private var lastHighlightX: Float = -1f

            // Matches the highlighted x against each stored entry's speed field, which setPoints
            // fills with active distance. The matching entry's time, in seconds, is formatted as a
            // duration and drawn at the last highlight line's x, with its baseline one text height
            // below the top.
            override fun drawExtras(c: Canvas?) {
                val chart = this@SpeedElevationLineGraph
                if (chart.valuesToHighlight()) {
                    val displayText = chart.entries
                            .filter { it.speed == chart.mIndicesToHighlight[0].x }
                            .firstOrNull()?.let { speedElevationEntry ->
                        chart.durationFormatter.formatDuration(Duration(speedElevationEntry.time, TimeUnit.SECONDS))
                    }

                    // Uses the x stored by drawHighlightLines, so the text lines up only if the
                    // highlight was drawn earlier in the same draw pass. Until then, that x is -1.
                    displayText?.let { c!!.drawText(it, lastHighlightX, mValuePaint.textSize, mValuePaint) }
                }
            }

            // Records the highlight line's x position before delegating, so that drawExtras can
            // place the text there.
            override fun drawHighlightLines(c: Canvas, pos: Float, y: Float, set: ILineScatterCandleRadarDataSet<*>) {
                lastHighlightX = pos
                super.drawHighlightLines(c, pos, y, set)
            }
        }

        setBackgroundColor(Color.WHITE)
        setDrawGridBackground(false) // don't draw grid background
        setDrawBorders(false) // don't draw chart borders

        // scaling options
        setPinchZoom(false) // disable scaling
        setScaleEnabled(false)

        // hide some stuff
        description = null
        legend.isEnabled = false

        // y axis

        val leftAxis = axisLeft

        // hide both axes
        axisRight.isEnabled = false
        leftAxis.isEnabled = false

        // make the axes' grid invisible
        leftAxis.setDrawGridLines(false)
        axisRight.setDrawGridLines(false)

        // make the axes' lines invisible
        leftAxis.setDrawAxisLine(false)
        axisRight.setDrawAxisLine(false)

        // make room for the x-axis labels
        extraBottomOffset = 4f

        // x axis
        xAxis.isEnabled = true
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.yOffset = 8f
        xAxis.setDrawAxisLine(false)
        xAxis.disableGridDashedLine()
        xAxis.setGridColor(ContextCompat.getColor(context, R.color.divider))
        xAxis.textColor = ContextCompat.getColor(context, R.color.fg_text_secondary)
        xAxis.labelCount = 10
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value == 0f) {
                    // The origin label shows the unit's name instead of 0.
                    resources.getString(userDetails.distanceUnit.nameResId)
                } else {
                    (value / metersPerGridLine).toInt().toString()
                }
            }
        }
    }

    private val metersPerGridLine: Float
        get() {
            // Meters in one kilometre or in one mile, depending on the user's unit setting.
            return if (userDetails.isMetric) 1000f else 1609.344f
        }

    /**
     * Makes it so the graph is drawn within the boundaries of the values it contains
     */
    private fun LineDataSet.setYAxisBoundaries() {
        // Chooses whichever axis the set depends on, so despite the name this may be the right
        // axis. It needs yMin and yMax to be current, so call it only after calcMinMax.
        val leftAxis = if (axisDependency == YAxis.AxisDependency.LEFT) axisLeft else axisRight
        leftAxis.axisMinimum = yMin - 0.05f
        leftAxis.axisMaximum = yMax + 0.05f
        // Pads each bound by 0.05 and sets a very small granularity.
        leftAxis.granularity = 0.000001f
    }

    fun setPoints(gpsPathPoints: ArrayList<GpsPathPoint>) {
        // With no points the chart's data is cleared and entries keeps its old value.
        if (gpsPathPoints.isEmpty()) {
            clear()
            return
        }

        speedDataSet.axisDependency = YAxis.AxisDependency.LEFT
        // Separate axes let speed and elevation each span the full chart height, even though both
        // axes are hidden.
        elevationDataSet.axisDependency = YAxis.AxisDependency.RIGHT

        val speedElevationEntries = arrayListOf<SpeedElevationEntry>()

        gpsPathPoints
                .mapNotNull { gpsPoint ->
                    if (gpsPoint.pathIsPartOfPause) {
                        null
                    } else {
                        SpeedElevationEntry(
                                gpsPoint.activeDistanceInMeters.toFloat(),
                                gpsPoint.activeDurationInSeconds,
                                gpsPoint.point.altitudeInMeters.toFloat(),
                                Timestamp.Factory.fromSeconds(gpsPoint.point.timestampSeconds))
                    }
                }
                .toCollection(speedElevationEntries)

        val squashedEntries = GraphEntrySquasher()
                .squash(speedElevationEntries)
        // If every point is part of a pause, the list is empty and the graph is cleared.
        if (squashedEntries.isEmpty()) {
            clear()
            return
        }
        // Elevation is plotted relative to the first squashed entry.
        val initialElevation = squashedEntries.first().elevation

        val speedGraphEntries = arrayListOf<Entry>()
        val elevationGraphEntries = arrayListOf<Entry>()


        // reduce never passes the first entry as "current", so it adds no points and the first
        // point comes from the second entry. Each later point uses the distance and time change
        // from the entry before it. An entry with the same time as the one before it is skipped,
        // so the next point measures from the earlier entry.
        squashedEntries.reduce { prev, current ->
            if (current.time == prev.time) return@reduce prev

            // The distance covered between these two points, over the time passed between these 2 points
            val speedRate =
                    (current.speed - prev.speed) / (current.time - prev.time)

            // For example, starting at 120 m, an entry at 135 m plots 15, or round(15 × 3.28084) =
            // 49 when the unit is miles.
            val elevationDifference = current.elevation - initialElevation
            val currentElevationInDistanceUnit =
                    if (userDetails.distanceUnit == DistanceUnit.MILES) elevationDifference * 3.28084f // meters to feet
                    else elevationDifference

            // x is cumulative active distance and y is meters per second. For example, prev at
            // 1000 m / 200 s and current at 1150 m / 230 s give 150 / 30 = 5.
            speedGraphEntries.add(Entry(current.speed, speedRate))
            // Both series get the same x for each point, so a lookup by x in one set always has a
            // partner entry in the other.
            elevationGraphEntries.add(Entry(current.speed,
                    round(currentElevationInDistanceUnit)))

            // Returning current makes it the prev for the next step.
            current
        }

        speedDataSet.fillDataSet(speedGraphEntries)
        elevationDataSet.fillDataSet(elevationGraphEntries)

        // A single point would give a zero-width x range, so the range is widened by 1 m on each
        // side.
        if (speedDataSet.values.size == 1) {
            xAxis.axisMinimum = speedDataSet.xMax - 1f
            xAxis.axisMaximum = speedDataSet.xMax + 1f
        } else {
            // Picks the smallest step from RANGE_STEPS that keeps the x axis at about ten
            // gridlines or fewer. For example, 23 km metric gives 23000 / 1000 / 10 = 2.3, so the
            // step is 5 and a gridline falls every 5000 m. Beyond 800 units of distance the
            // largest step is used.
            val desiredGridSteps = RANGE_STEPS.firstOrNull { speedDataSet.xMax / (metersPerGridLine) / 10 <= it }
                    ?: RANGE_STEPS.last()
            xAxis.axisMinimum = 0f
            xAxis.axisMaximum = speedDataSet.xMax
            xAxis.granularity = desiredGridSteps * metersPerGridLine
        }

        // Stored only after both sets are filled, so it matches the data the renderer highlights.
        entries = squashedEntries
        // Sets are drawn in this order, so the speed line is drawn over the elevation line.
        data = LineData(elevationDataSet, speedDataSet)
        // Resets any zoom or pan from earlier data.
        fitScreen()
    }

    /**
     * Replaces all entries, then recomputes min and max before the axis bounds are derived from
     * them. Swapping the last two steps would use stale bounds.
     */
    private fun LineDataSet.fillDataSet(entries: ArrayList<Entry>) {
        clear()
        entries.forEach { entry -> addEntry(entry) }
        calcMinMax()
        setYAxisBoundaries()
    }

    fun setListener(listener: Listener) {
        val matrixTouch = mViewPortHandler.matrixTouch
        // The new listener replaces any touch listener set earlier, and repeated calls each build
        // a new one.
        onTouchListener = object : BarLineChartTouchListener(this, matrixTouch, 0.0f) {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                event?.let {
                    when (event.action and MotionEvent.ACTION_MASK) {
                        // Keeps a scrolling parent from taking the gesture, so a drag moves the
                        // highlight across the chart.
                        MotionEvent.ACTION_DOWN -> {
                            // Disallow the parent view to intercept touch events.
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                            // Allow the parent view to intercept touch events.
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }

                return super.onTouch(v, event)
            }
        }

        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {

            // The highlight's x is a distance present in both sets, so the first entry at that x
            // is taken from each and passed to the listener.
            override fun onValueSelected(entry: Entry?, h: Highlight?) {
                h?.let {
                    val xValue = h.x // The distance corresponds to the X value
                    val speedEntry = speedDataSet.getEntriesForXValue(xValue)[0]
                    val elevationEntry = elevationDataSet.getEntriesForXValue(xValue)[0]

                    Logger.log("Value Selected : speed: ${speedEntry.y} m/s : elevation: ${elevationEntry.y}" +
                            " meters/feet : distance : ${speedEntry.x} meters")
                    listener.onPointSelected(speedEntry, elevationEntry)
                }
            }

            override fun onNothingSelected() {

            }
        })
    }

    /**
     * Receives the speed entry, in meters per second, and the elevation entry, in meters or feet
     * relative to the start. Both share the same distance x.
     */
    interface Listener {
        fun onPointSelected(speedEntry: Entry, elevationEntry: Entry)
    }

    /**
     * Built in setPoints: speed holds cumulative active distance in meters, time holds active
     * duration in seconds, elevation holds altitude in meters, and timestamp holds the point's
     * time, which the squasher reads.
     */
    class SpeedElevationEntry(val speed: Float,
                              val time: Long,
                              val elevation: Float,
                              val timestamp: Timestamp)

    /**
     * Merges groups of entries for ListSquasher, returning 100 as its max-items value.
     */
    class GraphEntrySquasher : ListSquasher<SpeedElevationEntry>() {

        override fun getTimestamp(item: SpeedElevationEntry): Timestamp {
            return item.timestamp
        }

        override fun getMaxItems(): Int {
            return 100
        }

        /**
         * Takes distance and time from the group's last entry, so the cumulative values stay at
         * the end of the section and the next difference still covers the whole section. Elevation
         * is averaged, for example 10, 12 and 14 give 12.
         */
        override fun createSquashed(itemsToSquash: ArrayList<SpeedElevationEntry>, timestamp: Timestamp): SpeedElevationEntry {
            val lastSectionEntry = itemsToSquash.last()

            return SpeedElevationEntry(lastSectionEntry.speed,
                    lastSectionEntry.time,
                    itemsToSquash.map { entry -> entry.elevation }.average().toFloat(),
                    timestamp)
        }
    }

    companion object {
        /**
         * Step sizes, in whole kilometres or miles, between x-axis gridlines, tried in ascending
         * order.
         */
        private val RANGE_STEPS = listOf(1f, 2f, 5f, 10f, 20f, 40f, 80f)

        /**
         * Both sets share this style: only a vertical highlight line, no value labels or circles,
         * and smoothed horizontal Bezier lines.
         */
        private fun createDataSet(): LineDataSet {
            return LineDataSet(arrayListOf(), null)
                    .apply {
                        setHighlightEnabled(true)
                        isDrawHighlightIndicators = true
                        isDrawHorizontalHighlightIndicator = false
                        isDrawVerticalHighlightIndicator = true
                        highLightColor = Color.BLACK
                        highlightLineWidth = 1.2f
                        setDrawValues(false)
                        setDrawCircles(false)
                        setDrawCircleHole(false)
                        cubicIntensity = 0.4f
                        mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                        lineWidth = 1.2f
                        fillAlpha = 20
                        setDrawFilled(true)
                        // The fill reaches down to the chart's lowest y instead of zero, so areas
                        // below the starting elevation fill toward the bottom too.
                        fillFormatter = IFillFormatter { _, dataProvider -> dataProvider.yChartMin }
                    }
        }
    }
}
