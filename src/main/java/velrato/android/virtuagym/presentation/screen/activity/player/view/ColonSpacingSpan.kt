/*
 * Span that draws its text at a vertical offset computed from the bounds of "0" and ":" in the
 * current paint, while reporting the text's plain measured width.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.ReplacementSpan
import kotlin.math.abs
import kotlin.math.ceil

class ColonSpacingSpan : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val numberRect = Rect().apply {
            paint.getTextBounds("0", 0, 1, this)
        }
        val separatorRect = Rect().apply {
            paint.getTextBounds(":", 0, 1, this)
        }

        // Example: a colon top of -10 and a digit top of -15 give a gap of 5, and the next line
        // makes adjustY ceil(2.5) = 3.
        val distanceBetweenTextAndTopLine = abs(abs(separatorRect.top) - abs(numberRect.top))
        val adjustY = ceil((distanceBetweenTextAndTopLine / 2f).toDouble()).toFloat()

        // The baseline moves down by the colon's bottom bound and back up by adjustY.
        canvas.drawText(text, start, end, x, y + separatorRect.bottom - adjustY, paint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The measured width is rounded to the nearest whole pixel, and fm is never written.
        return Math.rint(paint.measureText(text, start, end).toDouble()).toFloat().toInt()
    }
}
