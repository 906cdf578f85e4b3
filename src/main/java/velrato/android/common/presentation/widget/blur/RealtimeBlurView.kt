package velrato.android.common.presentation.widget.blur

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils

/**
 * Hides the content behind it, e.g. a PRO-only graph shown to a free user. This build has no
 * RenderScript to blur the pixels behind the view, so it covers them with its fallback colour
 * ([setFallbackErrorColor]), the colour the view shows when it can't blur.
 */
class RealtimeBlurView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var blurRadius = 0f
    private var fallbackColor = Color.WHITE

    fun setBlurRadius(radius: Float) {
        blurRadius = radius
        invalidate()
    }

    fun setFallbackErrorColor(color: Int) {
        fallbackColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Mostly opaque, so the content behind stays unreadable, as it would when blurred.
        canvas.drawColor(ColorUtils.setAlphaComponent(fallbackColor, 0xE6))
    }
}
