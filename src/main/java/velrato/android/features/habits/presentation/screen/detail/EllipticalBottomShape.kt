/*
 * Builds a Compose outline of a rectangle whose bottom edge bows down in half an ellipse. The
 * ellipse spans the full width and its height is one eighth of the width, so with width 800 its
 * box starts 100 above the bottom. The arc runs from the box's middle height on the right, 50
 * above the bottom, through the bottom centre, to the same height on the left. The line down to
 * the right corner and back up to the arc, and the line from the arc's end down to the left
 * corner, enclose no area. So the visible sides end 50 above the bottom while the centre reaches
 * it.
 */
package velrato.android.features.habits.presentation.screen.detail

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class EllipticalBottomShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path().apply {
            moveTo(x = 0f, y = 0f)
            lineTo(x = size.width, y = 0f)
            lineTo(x = size.width, y = size.height)
            arcTo(Rect(
                left = 0f,
                top = size.height - (size.width / 8),
                right = size.width,
                bottom = size.height),startAngleDegrees = 0f,sweepAngleDegrees = 180f, forceMoveTo = false)
            lineTo(x = 0f,y = size.height)
            close()
        }
        return Outline.Generic(path)
    }
}
