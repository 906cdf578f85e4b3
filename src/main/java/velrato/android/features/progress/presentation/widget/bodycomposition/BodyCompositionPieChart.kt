/*
 * Configures a donut-style pie chart once at construction and skips this setup in the layout
 * editor preview. Subclasses supply the PieDataSet through dataSet.
 */
package velrato.android.features.progress.presentation.widget.bodycomposition

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieDataSet

abstract class BodyCompositionPieChart constructor(context: Context, attrs: AttributeSet) : PieChart(context, attrs) {

    abstract val dataSet: PieDataSet

    init {
        if (!isInEditMode) {
            // Slice values become percentages of the data set's total.
            setUsePercentValues(true)

            description = null

            // Set up donut style
            isDrawHoleEnabled = true
            setHoleColor(Color.TRANSPARENT)
            // Equal hole and transparent-circle radii make the two circles coincide, so no
            // translucent ring shows.
            holeRadius = 80f
            transparentCircleRadius = 80f
            isDrawCenterText = true

            rotationAngle = 270f
            isRotationEnabled = false

            legend.isEnabled = false
        }
    }
}
