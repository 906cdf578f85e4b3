/*
 * Places one child inside the full available area at a point given as fractions of the maximum
 * width and height, then shifts it by a fixed amount for the body part. The class has the same
 * shape as the lambda that Modifier.layout takes. It measures the child with the incoming
 * constraints, works out pixel offsets, and reports the maximum size as its own.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.MeasurementBodyPart

internal class BodyMetricCompositionLayout(
    private val widthRatio: Double,
    private val heightRatio: Double,
    private val bodyPart: MeasurementBodyPart?
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {

    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The constraints pass through unchanged, so the child may take up to the whole area.
        val view = measurable.measure(constraints)

        // For example, a maxWidth of 1000 with widthRatio 0.25 gives 250 px. maxHeight and
        // heightRatio give the vertical offset in the same way.
        var dynamicLeftMargin = (constraints.maxWidth * widthRatio).toInt()
        var dynamicForwardMargin = (constraints.maxHeight * heightRatio).toInt()

        // Offset the placement depending on the measured body part (torso, arms, legs)
        when (bodyPart) {
            MeasurementBodyPart.TORSO -> {
                // The child's bottom edge ends 15 px below the ratio point. For example, 400 -
                // (100 - 15) = 315 for a child 100 px tall.
                dynamicForwardMargin -= view.height - 15
                dynamicLeftMargin += 30
            }
            MeasurementBodyPart.LEFT_ARM, MeasurementBodyPart.RIGHT_ARM -> {
                dynamicForwardMargin += 15
                dynamicLeftMargin += 15
            }
            MeasurementBodyPart.LEFT_LEG, MeasurementBodyPart.RIGHT_LEG -> {
                dynamicForwardMargin += 30
                // The child's right edge ends 15 px past the ratio point, so the leg label sits to
                // its left.
                dynamicLeftMargin -= view.width - 15
            }
            else -> Unit
        }
        // A null or unlisted body part keeps the plain ratio offsets.
        return scope.layout(constraints.maxWidth, constraints.maxHeight) {
            view.place(dynamicLeftMargin, dynamicForwardMargin)
        }
    }
}
