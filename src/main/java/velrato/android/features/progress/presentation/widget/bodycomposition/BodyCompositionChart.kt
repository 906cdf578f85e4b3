/*
 * Shows a donut chart of body composition data and reports slice selection to a listener. Its
 * renderer draws the hole, then the cached chart bitmap, then the center text, on top of the
 * slices. setChartData is the only place that sets pieDataSet, and dataSet throws until it has
 * run. setChartData drops null items, builds the data, redraws, and can animate the result.
 */
package velrato.android.features.progress.presentation.widget.bodycomposition

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.PieChartRenderer

class BodyCompositionChart constructor(context: Context, attrs: AttributeSet) : BodyCompositionPieChart(context, attrs) {
    private var pieDataSet: PieDataSet? = null

    override val dataSet: PieDataSet
        get() = this.pieDataSet!!

    public override fun init() {
        super.init()

        // The renderer is replaced during init(), so every draw of this chart uses this
        // drawExtras.
        setRenderer(object : PieChartRenderer(this, animator, viewPortHandler) {
            override fun drawExtras(c: Canvas) {
                drawHole(c)
                // mDrawBitmap is a weak reference, so the bitmap is drawn only while it is still
                // held.
                val bitmap = mDrawBitmap?.get()
                if (bitmap != null) {
                    c.drawBitmap(bitmap, 0f, 0f, null as Paint?)
                }
                drawCenterText(c)
            }
        })
    }

    fun setListener(listener: BodyCompositionChartListener) {
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                listener.onNothingSelected()
            }

            override fun onValueSelected(entry: Entry, highlight: Highlight) {
                // The !! throws if the library returns no marker position for this highlight.
                val pos = getMarkerPosition(highlight)!!
                listener.onSliceHighlighted(highlight, pos)
            }
        })
    }

    companion object {
        fun setChartData(chart: BodyCompositionChart, chartData: List<PieChartItem?>, animate: Boolean) {
            // Null items are dropped, and if none remain the chart keeps its previous data and
            // dataSet.
            val entries = chartData.filterNotNull()
            if (entries.isEmpty()) {
                return
            }

            // A null sliceSpace leaves no gap between slices.
            chart.pieDataSet = PieChartDataSet.createDataSet(entries, null)
            val data = PieData(chart.dataSet)
            chart.data = data
            chart.invalidate()

            if (animate) {
                chart.animateY(800, Easing.EaseInOutQuad)
                // The 400 ms fade ends halfway through the 800 ms slice animation.
                val va = ValueAnimator.ofFloat(0f, 1f)
                va.duration = 400
                // Fades the chart in while the slices animate
                va.addUpdateListener { animation -> chart.alpha = animation.animatedValue as Float }
                va.start()
            }
        }
    }
}
