/*
 * Measure policy of ImageContainer: it measures the one child with the incoming constraints,
 * reports the full maximum width with the child's height, and places the child at the start.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Fills the maximum width and takes the height of the first child.
internal object SocialUpdateImagesImageContainerClosure : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // ImageContainer supplies a single Image, so only the first measurable is used.
        val image = measurables.first().measure(constraints)
        return layout(width = constraints.maxWidth, height = image.height) {
            image.placeRelative(0, 0)
        }
    }
}
