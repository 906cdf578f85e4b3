/*
 * Turns PieChartItems into a PieDataSet with one entry and one color per item, in list order. This
 * keeps each color at the same index as its slice. Item labels are not used.
 */
package velrato.android.features.progress.presentation.widget.bodycomposition

import android.graphics.Color
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class PieChartDataSet {
    companion object {
        /**
         * Creates a chart data set for use inside a pie chart
         */
        fun createDataSet(data: List<PieChartItem>, sliceSpace: Float?): PieDataSet {
            val entries = ArrayList<PieEntry?>(data.size)
            val colors = ArrayList<Int?>(data.size)

            for (item in data) {
                entries.add(PieEntry(item.value))
            }

            for (item in data) {
                colors.add(item.color)
            }

            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = sliceSpace ?: 0f
            // A zero shift keeps a highlighted slice in place, and transparent value text hides
            // the slice values.
            dataSet.selectionShift = 0f
            dataSet.valueTextColor = Color.TRANSPARENT
            dataSet.setColors(colors)

            return dataSet
        }
    }
}
