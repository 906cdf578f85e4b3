/*
 * Provides two drawing helpers for calendar day cells, each exposed as a plain function type so it
 * can be passed where a Modifier transform or a DrawScope lambda is expected. DayIndicatorPainter
 * tints a modifier's background with a translucent version of the selected color.
 * RoundRectCanvasPainter draws into a DrawScope either a gradient outline or a filled shape
 * rounded only on top.
 */
package velrato.android.compose.calendar

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Suppress("MagicNumber")
internal class DayIndicatorPainter(
    private val selectedColor: Color,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // The tint is the selected color at 30% opacity, replacing whatever alpha that color
        // already had.
        return modifier.background(selectedColor.copy(alpha = 0.3f))
    }
}

// Mode 1 draws a gradient outline; any other mode fills the rounded rectangle.
@Suppress("MagicNumber")
internal class RoundRectCanvasPainter(
    private val color: Color,
    private val mode: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (mode) {
            1 -> {
                // The vertical gradient runs top to bottom, so the outline fades from the given
                // color to fully transparent at the bottom edge.
                val brush = Brush.verticalGradient(listOf(color, Color.Transparent))
                with(scope) {
                    drawRoundRect(
                        brush = brush,
                        size = size,
                        cornerRadius = CornerRadius(30.dp.toPx(), 30.dp.toPx()),
                        style = Stroke(width = 4.dp.toPx()),
                    )
                }
            }
            else -> {
                // This radius is in raw pixels, unlike the dp-based radius above, so its visual
                // size changes with screen density.
                val cornerRadius = CornerRadius(32f, 32f)
                val path = Path()
                // Only the top corners receive the radius; the bottom corners keep RoundRect's
                // zero default, so the shape is flat along the bottom.
                path.addRoundRect(
                    RoundRect(
                        Rect(Offset(0f, 0f), Size(scope.size.width, scope.size.height)),
                        topLeft = cornerRadius,
                        topRight = cornerRadius,
                    ),
                )
                scope.drawPath(path, color)
            }
        }
    }
}
