package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart

/**
 * Just a regular [PieChart] with some custom styling.
 */
class NutritionPlanPieChart(context: Context, attrs: AttributeSet) : PieChart(context, attrs) {

    /**
     * Styling is skipped in the layout editor preview, where isInEditMode is true.
     */
    init {
        if (!isInEditMode) {
            // show values as percentages, no description
            setUsePercentValues(true)
            // Percent values are on, so slices show shares of the total instead of raw item
            // values.
            description = null

            // transparent hole in the middle
            isDrawHoleEnabled = true
            setHoleColor(Color.TRANSPARENT)
            // Hole and transparent circle share a radius of 40, so no translucent ring shows
            // around the hole.
            holeRadius = 40f
            transparentCircleRadius = 40f

            setDrawCenterText(true)
            // disable interaction
            isRotationEnabled = false

            // don't display legends
            legend.isEnabled = false
        }
    }
}
