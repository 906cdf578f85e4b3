/*
 * Extends an MPAndroidChart LineChart to plot a single data set of dated values. init fixes the
 * styling and installs Renderer. showEntries refills the shared dataSet and recomputes both axis
 * ranges, and the color setters restyle that same dataSet. Renderer draws a circle only for the
 * entry at the end of the visible range, using bitmaps it caches.
 * ChartEntryDataSet.findNearestEntry maps a touch x back to an entry, and setListener forwards
 * scale, translate and tap gestures to a GraphListener.
 */
package velrato.android.features.progress.presentation.screen.detail.view.graph

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.ViewPortHandler
import velrato.android.common.presentation.widget.graph.ChartYAxisDurationFormatter
import velrato.android.common.presentation.widget.graph.GraphDayEntries
import velrato.android.common.presentation.widget.graph.TimeFrame
import velrato.android.virtuagym.pro.huxsport.R
import android.view.MotionEvent
import java.util.Collections
import kotlin.math.roundToInt

/**
 * Extended [LineChart] that plots progress tracker entries, using the number of days
 * since the first entry as the x position.
 */
class ProgressTrackerLineGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LineChart(context, attrs) {

    /**
     * This is the chart's only data set; showEntries clears and refills this same instance, so
     * styling and colors set on it persist across calls.
     */
    val dataSet: ChartEntryDataSet = ChartEntryDataSet()

    init {
        with(dataSet) {
            setDrawValues(false)
            setDrawHighlightIndicators(false)
            // Points depend on the right axis, which matches the transformer that findNearestEntry
            // uses.
            setAxisDependency(YAxis.AxisDependency.RIGHT)
            setDrawCircles(true)
            setDrawCircleHole(true)
            circleRadius = 4f
            circleHoleRadius = 1.5f
            cubicIntensity = 0.4f
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            lineWidth = 1.2f
            fillAlpha = 20
            setDrawFilled(true)
        }

        // Replaces the default line renderer so that circles are drawn by Renderer.drawCircles.
        setRenderer(Renderer(mAnimator, mViewPortHandler))

        setBackgroundColor(resources.getColor(R.color.transparent))
        description = null

        // Only the right y axis is shown; the legend, the x axis and the left axis are disabled.
        with(legend) {
            isEnabled = false
        }
        with(xAxis) {
            isEnabled = false
        }

        setDrawGridBackground(false)
        setDrawBorders(false)
        with(axisRight) {
            isEnabled = true
        }

        with(axisLeft) {
            isEnabled = false
        }
        setMinOffset(0f)

        // Styles the paint the chart uses for its no-data text, which is set just below.
        with(mInfoPaint) {
            textSize = resources.getDimensionPixelSize(R.dimen.text_body_2).toFloat()
            color = ContextCompat.getColor(context, R.color.fg_text_secondary)
        }

        setNoDataText(context.getString(R.string.progress_tracker_no_data))
        with(axisRight) {
            setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            xOffset = 8f
            enableGridDashedLine(10f, 5f, 3f)
            gridColor = resources.getColor(R.color.divider)
            textColor = resources.getColor(R.color.fg_text_primary)
        }
    }

    fun showEntries(graphEntries: GraphDayEntries, timeFrame: TimeFrame) {
        // Empty input clears the chart data and returns without touching dataSet.
        if (graphEntries.isEmpty) {
            this.clear()
            return
        }

        // Set the data set
        val dataSet = dataSet
        // Drops the entries from the previous call before refilling.
        dataSet.clear()

        graphEntries.sortedEntries.let { entries ->
            // Because we use the distance to our reference timestamp as X position, we must have one...
            val referenceTimestamp = entries.iterator().next().timestamp

            // Entries go in sortedEntries order; findNearestEntry's search needs that order to
            // give ascending x.
            entries.forEach {
                it.let { entry ->
                    val x = referenceTimestamp.distanceInDays(entry.timestamp)
                    val y = entry.value
                    dataSet.addEntry(Entry(x.toFloat(), y))
                }
            }

            // Refreshes the data set's min and max, which the padding math below reads through
            // xMax.
            dataSet.calcMinMax()

            // Apply the dataset to the chart
            this.data = LineData(dataSet)

            // Configure graph padding
            if (entries.size == 1) {
                // A single point gets one unit of room on each side.
                xAxis.axisMinimum = dataSet.xMax - 1f
                xAxis.axisMaximum = dataSet.xMax + 1f
            } else {
                val ratio = if (axisRight.valueFormatter is ChartYAxisDurationFormatter) {
                    15f
                } else {
                    10f
                }
                // With xMax 100, blankSpace is 5 and left is 15, giving an x range of -5 to 115; a
                // duration formatter raises left to 20, giving -5 to 120.
                val blankSpace = dataSet.xMax / 100 * 5f
                val left = ratio + 5f
                val right = dataSet.xMax / 100 * left
                xAxis.axisMinimum = -blankSpace
                xAxis.axisMaximum = dataSet.xMax + right
            }

            // The comparator compares the values directly, so even small differences are ordered.
            val axisMin = Collections.min(entries) { timestamp1, timestamp2 -> timestamp1.value.compareTo(timestamp2.value) }.value
            val axisMax = Collections.max(entries) { timestamp1, timestamp2 -> timestamp1.value.compareTo(timestamp2.value) }.value
            val span = axisMax - axisMin
            val padding = 50f

            // Update the chart
            axisRight.axisMinimum = axisMin - padding * (if (span > 0f) span / 100 else axisMax / 100)
            axisRight.axisMaximum = axisMax + padding * (if (span > 0f) span / 100 else axisMax / 100)
            // The y axis grid steps follow the entries' increment.
            axisRight.granularity = graphEntries.increment.value

            // Resets any zoom and pan so the new ranges show in full.
            fitScreen()
        }
    }

    fun setFillColor(color: Int) {
        // The gradient runs top to bottom, from the color at alpha 100 to fully transparent.
        val colors = intArrayOf(ColorTemplate.colorWithAlpha(color, 100), 0)

        val fillDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)

        dataSet.setFillDrawable(fillDrawable)
    }

    fun setLineColor(color: Int) {
        dataSet.setColor(color)
    }

    fun setPointColor(color: Int) {
        dataSet.setCircleColor(color)
    }

    /**
     * Sets the chart's single gesture listener, replacing any earlier one; only single tap, scale
     * and translate reach the GraphListener, and the other gestures are ignored.
     */
    fun setListener(listener: GraphListener) {
        this.setOnChartGestureListener(object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            }

            override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            }

            override fun onChartLongPressed(me: MotionEvent) {
            }

            override fun onChartDoubleTapped(me: MotionEvent) {
            }

            override fun onChartSingleTapped(me: MotionEvent) {
                listener.onSingleTap(me)
            }

            override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {
            }

            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
                listener.onScale()
            }

            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
                listener.onTranslate()
            }
        })
    }

    /**
     * A data set that starts empty with a null label and adds a nearest-entry lookup.
     */
    inner class ChartEntryDataSet : LineDataSet(ArrayList(), null) {
        /**
         * Finds the nearest entry to the given position
         * @param x the x position in pixels
         * @return the entry with the closest x position or null if there's none
         */
        fun findNearestEntry(x: Float): Entry? {
            // Find closest rendered point index to the given touch x position
            var entry: Entry? = null
            var minDistanceToEntry = Integer.MAX_VALUE

            // Convert the pixel position to a value on the x axis
            val position = FloatArray(2)
            position[0] = x
            // Converts in place with the right axis transformer; only the x slot is read
            // afterwards.
            getTransformer(YAxis.AxisDependency.RIGHT).pixelsToValue(position)

            var leftEndIndex = 0
            var rightEndIndex = mValues.size - 1
            // Touch x is rounded while entry x values are truncated, so the comparisons are in
            // whole days.
            val touchXPosition = position[0].roundToInt()

            // This binary search needs mValues ascending by x; it keeps the closest probed entry
            // and stops early on an exact match. An empty set skips the loop and returns null.
            // With x values 0, 3, 7 and 12 and a touch at 8, the probes hit 3, 7 and 12, and the
            // result is 7.
            while (leftEndIndex <= rightEndIndex) {
                val probeIndex = (leftEndIndex + rightEndIndex) / 2
                val leftXPosition = mValues[probeIndex].x.toInt()
                val toEntry = Math.abs(touchXPosition - leftXPosition)

                if (toEntry < minDistanceToEntry) {
                    minDistanceToEntry = toEntry
                    entry = mValues[probeIndex]
                }

                if (touchXPosition == leftXPosition) {
                    break
                }

                if (touchXPosition > leftXPosition) {
                    leftEndIndex = probeIndex + 1
                } else {
                    rightEndIndex = probeIndex - 1
                }
            }

            return entry
        }
    }

    /**
     * Line renderer that draws the circles from bitmaps cached per data set, one bitmap per circle color.
     */
    inner class Renderer(animator: ChartAnimator?, viewPortHandler: ViewPortHandler?) : LineChartRenderer(this@ProgressTrackerLineGraph, animator, viewPortHandler) {

        /**
         * Keyed by data set instance; entries are created on first draw and never removed in this
         * class.
         */
        val imageCaches: HashMap<IDataSet<*>, DataSetImageCache> = HashMap()
        private val pointBuffer = FloatArray(2)

        inner class DataSetImageCache {
            // Holds one bitmap per circle color, indexed like the data set's circle colors.
            var bitmaps: Array<Bitmap?>? = null
            val path = Path()
        }

        override fun drawCircles(c: Canvas) {
            mRenderPaint.style = Paint.Style.FILL

            val phaseY = mAnimator.phaseY

            pointBuffer[0] = 0f
            pointBuffer[1] = 0f

            val dataSets = mChart.lineData.dataSets

            for (i in dataSets.indices) {
                val dataSet = dataSets[i] as ILineDataSet

                if (!dataSet.isVisible || !dataSet.isDrawCirclesEnabled || dataSet.entryCount == 0) {
                    continue
                }

                mCirclePaintInner.color = dataSet.circleHoleColor

                val trans = mChart.getTransformer(dataSet.axisDependency)

                mXBounds.set(mChart, dataSet)

                val circleRadius = dataSet.circleRadius
                val circleHoleRadius = dataSet.circleHoleRadius

                // A hole is drawn only when enabled and its radius is strictly between 0 and the
                // circle radius.
                val drawCircleHole = (dataSet.isDrawCircleHoleEnabled) && (circleHoleRadius < circleRadius) && circleHoleRadius > 0f
                // A hole color of COLOR_NONE means the hole is cut out of the circle rather than
                // painted.
                val drawTransparentCircleHole = drawCircleHole && (dataSet.circleHoleColor == ColorTemplate.COLOR_NONE)

                val imageCache = imageCaches.getOrPut(dataSet, { DataSetImageCache() })
                val colorCount = dataSet.circleColorCount

                // Bitmaps are rebuilt only when missing or when the color count changes; new
                // colors at the same count keep the old bitmaps.
                if (imageCache.bitmaps == null || (imageCache.bitmaps as Array<Bitmap>).size != colorCount) {
                    imageCache.bitmaps = arrayOfNulls(colorCount)

                    val radius = dataSet.circleRadius
                    val holeRadius = dataSet.circleHoleRadius

                    for (colorIndex in 0 until dataSet.circleColorCount) {

                        // The side is radius times 2.1, truncated, so a radius of 4 gives 8 by 8
                        // with the circle centered at 4,4.
                        val circleBitmap = Bitmap.createBitmap(
                            (radius * 2.1).toInt(), (radius * 2.1).toInt(),
                            Bitmap.Config.ARGB_4444
                        )

                        val canvas = Canvas(circleBitmap)
                        imageCache.bitmaps!![colorIndex] = circleBitmap
                        mRenderPaint.color = dataSet.getCircleColor(colorIndex)

                        if (drawTransparentCircleHole) {
                            // Begin path for circle with hole
                            val imagePath = imageCache.path
                            imagePath.reset()

                            // Opposite directions make the inner circle cancel the outer one under
                            // the default winding fill, which leaves a ring.
                            imagePath.addCircle(
                                radius,
                                radius,
                                radius, Path.Direction.CW
                            )

                            // Cut hole in path
                            imagePath.addCircle(
                                radius,
                                radius,
                                holeRadius, Path.Direction.CCW
                            )

                            // Fill in-between
                            canvas.drawPath(imagePath, mRenderPaint)
                        } else {
                            canvas.drawCircle(
                                radius,
                                radius,
                                radius, mRenderPaint
                            )

                            if (drawCircleHole) {
                                canvas.drawCircle(
                                    radius,
                                    radius,
                                    holeRadius, mCirclePaintInner
                                )
                            }
                        }
                    }
                }

                // Only one circle is drawn per data set, for the entry at min plus range; with min
                // 2 and range 5 that is index 7.
                val highlightIndex = mXBounds.min + mXBounds.range
                // get the entry at the end of the visible range
                val entry = dataSet.getEntryForIndex(highlightIndex)

                pointBuffer[0] = entry.x
                // Scaling by phaseY makes the circle follow the chart's vertical animation.
                pointBuffer[1] = entry.y * phaseY

                trans.pointValuesToPixel(pointBuffer)

                // A point past the right edge stops the loop for all remaining data sets, while
                // one outside the left edge or vertical bounds only skips this set.
                if (!mViewPortHandler.isInBoundsRight(pointBuffer[0])) {
                    break
                }

                if (!mViewPortHandler.isInBoundsLeft(pointBuffer[0])
                    || (!mViewPortHandler.isInBoundsY(pointBuffer[1]))
                ) {
                    continue
                }

                val circleBitmaps = imageCache.bitmaps!!

                // Picks the color by entry index; with 3 colors, index 7 uses bitmap 1.
                val circleBitmap = circleBitmaps[highlightIndex % circleBitmaps.size]
                if (circleBitmap != null) {
                    // Offsetting by circleRadius centers the bitmap on the point.
                    c.drawBitmap(
                        circleBitmap, pointBuffer[0] - circleRadius,
                        pointBuffer[1] - circleRadius, null
                    )
                }
            }
        }
    }
}
