/*
 * Measures the child with the incoming constraints, takes the full maximum size, and centres the
 * child on the given fractions of that size. For example, with maxWidth 1000, fraction 0.25 and
 * child width 200, offsetX is 250 and xPos is 150.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

class CenteredLayoutMeasure(
    private val offsetXPercentage: Double,
    private val offsetYPercentage: Double
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val offsetX = (constraints.maxWidth * offsetXPercentage).toInt()
        val xPos = offsetX - (placeable.width / 2)
        val offsetY = (constraints.maxHeight * offsetYPercentage).toInt()
        val yPos = offsetY - (placeable.height / 2)
        return measureScope.layout(constraints.maxWidth, constraints.maxHeight) {
            placeable.placeRelative(xPos, yPos)
        }
    }
}
