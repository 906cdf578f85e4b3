/*
 * Shows a heart rate session as one smoothed, filled line on a white chart, with the chart's own
 * axes, legend and description turned off. The shared dataSet is styled once in init, refilled by
 * setSessionData and recoloured by the setter methods. setSessionData also sets the right axis
 * range and zoneLimit, which ZoneYAxisRenderer reads to place three horizontal lines. Injection
 * has to finish in init before userDetails is read for the left axis maximum.
 */
package velrato.android.ui.activity.presentation.widget.heartrategraph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.graph.GraphEntry
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

/**
 * Heart rate line chart that draws horizontal lines at the axis bounds and at the zone limit.
 */
class HeartRateLineGraph(context: Context, attrs: AttributeSet) : LineChart(context, attrs) {

    /**
     * Filled by the injection call in init and read a few lines later for the left axis maximum.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The only data set the chart draws: setSessionData clears and refills it, and the colour
     * setters change it in place, so its styling carries over from one session to the next.
     */
    val dataSet = LineDataSet(arrayListOf<Entry>(), null)
    /**
     * Bpm value of the middle line; it stays 0 until setSessionData has run.
     */
    var zoneLimit = 0f

    init {
        dataSet.setDrawValues(false)
        dataSet.setDrawHighlightIndicators(false)
        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
        dataSet.setDrawCircles(false)
        dataSet.setDrawCircleHole(false)
        // Works only with the HORIZONTAL_BEZIER mode set on the next line, which smooths the curve
        // between samples.
        dataSet.cubicIntensity = 0.4f
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet.lineWidth = 1.2f
        dataSet.fillAlpha = 20
        dataSet.setDrawFilled(true)

        // Must stay above the axisMaximum line that reads userDetails; reading the lateinit field
        // before injection throws UninitializedPropertyAccessException.
        @Suppress("LeakingThis")
        InjectorActivityUI.viewComponent(this).injectHeartRateLineGraph(this)

        renderer = LineChartRenderer(this, animator, viewPortHandler)

        setBackgroundColor(Color.WHITE)
        description = null
        legend.isEnabled = false
        xAxis.isEnabled = false
        setDrawGridBackground(false)
        setDrawBorders(false)
        axisRight.isEnabled = false
        axisLeft.isEnabled = false
        minOffset = 0f
        mInfoPaint.textSize = resources.getDimensionPixelSize(R.dimen.text_body_2).toFloat()
        mInfoPaint.color = ContextCompat.getColor(context, R.color.fg_text_secondary)

        // This axis is disabled for drawing above, but its styling is handed to ZoneYAxisRenderer
        // as the axis whose grid colour, line width and entries it uses.
        val yAxis = axisLeft
        yAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        yAxis.xOffset = 8f
        yAxis.disableGridDashedLine()
        yAxis.gridColor = resources.getColor(R.color.divider)
        yAxis.textColor = context.resources.getColor(R.color.fg_text_secondary)
        yAxis.textSize = resources.getDimensionPixelSize(R.dimen.text_body_2).toFloat()
        yAxis.axisMinimum = 60f
        yAxis.axisMaximum = userDetails.profileMaxHeartRate.toFloat()

        // Uses the left axis settings with the right axis transformer, matching the data set's
        // RIGHT dependency, so the lines sit at the same bpm heights as the curve.
        rendererRightYAxis = ZoneYAxisRenderer(viewPortHandler, yAxis, getTransformer(YAxis.AxisDependency.RIGHT))
    }

    /**
     * Draws the session: one point per entry, x in seconds since the first entry, y in bpm. The
     * axis runs from minHeartRate to maxHeartRate, with the middle line at 75% of the maximum.
     */
    fun setSessionData(entries: List<GraphEntry>, minHeartRate: Int, maxHeartRate: Int) {
        // An empty list gives 0 and adds no points, which leaves an empty line.
        val startSeconds = entries.firstOrNull()?.timestamp?.toSeconds() ?: 0L
        dataSet.clear()
        // Example: timestamps of 100 s, 105 s and 112 s become x values 0, 5 and 12.
        entries.forEach { dataSet.addEntry(Entry((it.timestamp.toSeconds() - startSeconds).toFloat(), it.value)) }
        // Entries were added one by one, so the data set's bounds are recomputed before the chart
        // uses them.
        dataSet.calcMinMax()
        axisRight.axisMinimum = minHeartRate.toFloat()
        axisRight.axisMaximum = maxHeartRate.toFloat()
        // Example: maxHeartRate 190 gives a zone line at 142.5 bpm.
        zoneLimit = (maxHeartRate * 0.75f)
        // A new LineData is built on each call, and invalidate makes the chart redraw it.
        data = LineData(dataSet)
        invalidate()
    }

    fun setFillColor(color: Int) {
        // The fill fades from the colour at alpha 100 of 255 at the top to fully transparent at
        // the bottom.
        val fillGradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(ColorTemplate.colorWithAlpha(color, 100), Color.TRANSPARENT)
        )
        dataSet.fillDrawable = fillGradient
    }

    fun setLineColor(color: Int) {
        dataSet.color = color
    }

    fun setPointColor(color: Int) {
        dataSet.setCircleColor(color)
    }

    inner class ZoneYAxisRenderer(
        handler: ViewPortHandler?,
        axis: YAxis?,
        transformer: Transformer?
    ) : YAxisRenderer(handler, axis, transformer) {
        /**
         * Ignores min and max and always sets exactly three entries taken from the right axis
         * bounds and zoneLimit. Example: range 60 to 190 gives 189, 142.5 and 61.
         */
        override fun computeAxisValues(min: Float, max: Float) {
            // Lines just below the top, at the zone limit and just above the bottom of the axis
            val entries = ArrayList<Float>()
            entries.add(axisRight.mAxisMaximum - 1)
            entries.add(zoneLimit)
            entries.add(axisRight.mAxisMinimum + 1)

            val values = entries.toFloatArray()
            mYAxis.mEntries = values
            mYAxis.mEntryCount = values.size
            // Labels for these entries show no decimals.
            mYAxis.mDecimals = 0
        }

        /**
         * Replaces the single axis line with one full-width horizontal line for each entry,
         * running from the viewport's left offset to the view's full width.
         */
        override fun renderAxisLine(c: Canvas) {
            mGridPaint.color = mYAxis.gridColor
            mGridPaint.strokeWidth = mYAxis.gridLineWidth
            mGridPaint.pathEffect = mYAxis.gridDashPathEffect

            val pts = FloatArray(2) // pts used to calculate the grid line positions
            val gridClippingRect = Path()
            val maxPixelX = this@HeartRateLineGraph.width
            for (i in 0 until mYAxis.mEntryCount) {
                // Only the y value is converted to pixels; pts[0] stays 0 and is never used.
                pts[1] = mYAxis.mEntries[i]

                // Calculate gridLine pixel position
                mTrans.pointValuesToPixel(pts)

                // Draw the grid line
                gridClippingRect.moveTo(mViewPortHandler.offsetLeft(), pts[1])
                gridClippingRect.lineTo(maxPixelX.toFloat(), pts[1])

                c.drawPath(gridClippingRect, mGridPaint)
                // Cleared so that each entry's line is drawn as its own path.
                gridClippingRect.reset()
            }
        }
    }
}
