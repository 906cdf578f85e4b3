/*
 * Builds a Compose Shape for a rounded card with a downward triangular pointer on its bottom edge.
 * createOutline traces one closed path clockwise from the top-left corner: top edge, top-right
 * arc, right edge, lower-right arc, pointer, bottom edge, lower-left arc, then left edge. The card
 * body ends pointerSize pixels above the bottom of the given size, and that strip holds only the
 * pointer.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.annotation.SuppressLint
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.max

@Suppress("MagicNumber")
/**
 * @param startOffset Point where the callout pointer should be located, relative from the left
 */
internal class RoundedCardWithPointerShape(
    private val startOffset: Float,
    private val pointerSize: Int,
    private val cornerRadius: Int
) : Shape {
    /**
     * The size is in pixels, and layoutDirection is ignored, so startOffset is always measured
     * from the left edge.
     */
    @SuppressLint("RestrictedApi") override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // cornerRadius and pointerSize are used as raw pixel values, because density is not
        // applied.
        val radius = cornerRadius.toFloat()
        // Each corner arc is drawn inside a square twice the radius on a side, so radius 8 gives a
        // 16x16 box.
        val roundness = Size(radius * 2, radius * 2)
        return Outline.Generic(
                    Path().apply {
                        reset()
                        // This quarter arc from 180 to 270 degrees forms the top-left corner and
                        // ends at (radius, 0).
                        arcTo(rect = Rect(left = 0.0f, top = 0.0f, right = roundness.width, bottom = roundness.height), startAngleDegrees = 180.0f, sweepAngleDegrees = 90.0f, forceMoveTo = false)

                        lineTo(x = size.width - radius, y = 0.0f)

                        arcTo(
                            rect = Rect(left = size.width - roundness.width, top = 0.0f, right = size.width, bottom = roundness.height),
                            startAngleDegrees = 270.0f,
                            sweepAngleDegrees = 90.0f,
                            forceMoveTo = false
                        )
                        // The right edge stops radius plus pointerSize above the bottom. The next
                        // arc's box starts at the pointer's right point when that point lies
                        // inside the corner box: with width 200, radius 8, pointerSize 20 and
                        // startOffset 185, the left edge is max(184, 195) = 195. pointerSize / 2
                        // is integer division, so a pointerSize of 21 gives 10.
                        lineTo(x = size.width, y = size.height - radius - pointerSize)
                        // Arc above the callout pointer
                        arcTo(
                            rect = Rect(
                                left = max(size.width - roundness.width, startOffset + (pointerSize / 2)),
                                top = size.height - roundness.height - pointerSize,
                                right = size.width,
                                bottom = size.height - pointerSize
                            ),
                            startAngleDegrees = 0.0f,
                            sweepAngleDegrees = 90.0f,
                            forceMoveTo = false
                        )
                        // Right point of pointer
                        lineTo(x = startOffset + (pointerSize / 2), y = size.height - pointerSize)
                        // Bottom point (tip) of pointer
                        lineTo(x = startOffset, y = size.height)
                        // Left point of pointer
                        lineTo(x = startOffset - (pointerSize / 2), y = size.height - pointerSize)
                        // Go back to left corner
                        lineTo(x = radius, y = size.height - pointerSize)
                        // This quarter arc from 90 to 180 degrees is the lower-left corner, with
                        // its box ending pointerSize above the bottom.
                        arcTo(
                            rect =
                            Rect(
                                left = 0.0f,
                                top = size.height - roundness.height - pointerSize,
                                right = roundness.width,
                                bottom = size.height - pointerSize
                            ),
                            startAngleDegrees = 90f,
                            sweepAngleDegrees = 90f,
                            forceMoveTo = false
                        )
                        // The left edge rises back to (0, radius), where the first arc began.
                        lineTo(x = 0f, y = radius)
                        // close() joins the last point to the start so the outline is a filled
                        // region.
                        close()
                    }
                )
    }
}
