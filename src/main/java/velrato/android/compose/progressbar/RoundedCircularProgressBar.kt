/*
 * Draws a circular progress ring on a Canvas using one round-capped stroke. It can draw up to four
 * layers: a full track, a half-transparent secondary arc, a faint shadow and then the main
 * progress arc. Each layer starts at 12 o'clock and sweeps clockwise, and later layers paint over
 * earlier ones. The canvas exposes progress semantics and is focusable.
 */
package velrato.android.compose.progressbar

import androidx.annotation.FloatRange
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlin.math.max
import kotlin.math.min

@Composable
fun RoundedCircularProgressBar(
    modifier: Modifier,
    @FloatRange(from = 0.0, to = 1.0) progress: Float,
    @FloatRange(from = 0.0, to = 1.0) secondaryProgress: Float? = null,
    progressColor: Color,
    trackColor: Color,
    strokeWidth: Dp,
    showTrack: Boolean = true,
    showShadow: Boolean = true,
) {
    // The Dp width is converted to pixels once with the current density, and this single Stroke is
    // reused for every arc.
    val stroke = with(LocalDensity.current) {
        Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
    }
    Canvas(
        modifier
            .progressSemantics(progress)
            .focusable(),
    ) {
        // Start at 12 o'clock
        val startAngle = -90f
        // Progress is clamped to 0..1 before scaling: 0.25 gives 90 degrees and 1.4 gives 360.
        val sweep: Float = min(max(progress, 0f), 1f) * 360f
        val secondarySweep: Float = min(max(secondaryProgress ?: 0f, 0f), 1f) * 360f
        // The arc is inset by half the stroke so the stroke's outer edge stays inside the canvas:
        // width 100px with a 10px stroke gives topLeft (5,5) and a 90px arc.
        val diameterOffset = stroke.width / 2
        // Only the width is used, so the ring's bounds are square and its height follows the
        // width.
        val arcDimen = size.width - 2 * diameterOffset

        fun drawArc(
            color: Color,
            startAngle: Float,
            sweepAngle: Float,
        ) {
            drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset(diameterOffset, diameterOffset),
                size = Size(arcDimen, arcDimen),
                style = stroke,
            )
        }

        if (showTrack) {
            drawArc(
                trackColor,
                startAngle,
                360f,
            )
        }

        // A null or zero secondary progress draws no secondary arc.
        if (secondaryProgress != null && secondarySweep > 0f) {
            drawArc(
                progressColor.copy(alpha = 0.5f),
                startAngle,
                secondarySweep,
            )
        }

        if (sweep > 0) {
            // The shadow sweeps 3 degrees past the progress, capped at 360, so a dark sliver shows
            // beyond the arc's rounded end: a sweep of 90 gives a shadow of 93.
            if (showShadow) {
                drawArc(
                    Color.Black.copy(alpha = 0.15f),
                    startAngle,
                    min(360f, 3f + sweep),
                )
            }
            drawArc(
                progressColor,
                startAngle,
                sweep,
            )
        }
    }
}
