/*
 * Drawable that draws a marker icon with short, white, bold, centred text over it. Its reported
 * size is the marker's intrinsic size. Alpha and colour filter changes reach only the text paint,
 * not the marker.
 */
package velrato.android.common.presentation.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.virtuagym.pro.huxsport.R

@StabilityInferred(parameters = 0)
class ImageWithText(context: Context, private val text: String) : Drawable() {

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The !! makes construction throw if the marker resource cannot be loaded.
     */
    private val markerDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_distance_marker)!!

    override fun draw(canvas: Canvas) {
        val bounds = getBounds()

        // The marker uses the fixed bounds set in init, not this drawable's bounds, so it is drawn
        // at its intrinsic size from the top-left.
        markerDrawable.draw(canvas)

        val x: Float = bounds.width() / 2.0F
        // Integer halving truncates here, so an odd height of 25 gives y = 12, while x keeps its
        // fraction.
        val y: Float = (bounds.height() / 2).toFloat()

        // Adjust y position to be "vertical align middle".
        val yPos = y - ((paint.descent() + paint.ascent()) / 2)

        // With Align.CENTER, x is the horizontal middle of the text.
        canvas.drawText(text, x, yPos, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.setAlpha(alpha)
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
        invalidateSelf()
    }

    /**
     * Reported as translucent whatever the text or marker contain.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = markerDrawable.intrinsicWidth

    override fun getIntrinsicHeight(): Int = markerDrawable.intrinsicHeight

    init {
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.color = Color.WHITE
        paint.textAlign = Paint.Align.CENTER
        // Longer labels get a smaller font: one character gets 7.5dp, two get 7dp, and anything
        // else, including empty text, gets 6.5dp. These are converted to pixels for the screen
        // density.
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, when (text.length) {
            1 -> 7.5f
            2 -> 7f
            else -> 6.5f
        }, context.resources.displayMetrics)

        markerDrawable.setBounds(0, 0, markerDrawable.intrinsicWidth, markerDrawable.intrinsicHeight)
    }

    companion object
}
