/*
 * Image view that clips all its drawing to a rounded rectangle covering the whole view. The corner
 * radius comes from a styled attribute.
 */
package velrato.android.common.presentation.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.features.common.R

@StabilityInferred(parameters = 0)
class RoundedCornersImageView(context: Context, attrs: AttributeSet) : ImageView(context, attrs) {
    /**
     * Radius in pixels for both axes. The setter does not invalidate, so a new value shows only on
     * the next draw.
     */
    var cornerRadius: Float = 16f
        set(value) {
            field = value
        }

    private val path = Path()

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedCornersImageView, 0, 0).apply {
            try {
                // getDimension returns pixels, and the 16f default is also taken as pixels, not
                // dp.
                cornerRadius = getDimension(R.styleable.RoundedCornersImageView_cornerRadius, 16f)
            } finally {
                // Recycling in finally releases the TypedArray even if reading fails.
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // The path is rebuilt on each draw so size changes are picked up, and clipping before
        // super.onDraw limits the image to the rounded shape.
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
