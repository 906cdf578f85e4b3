/*
 * Draws a filled circle whose color comes from a color string in XML, or transparent if none is
 * given. An optional soft shadow can be added. applyFillColor rebuilds the paints and requests a
 * redraw. It runs during construction and again whenever setFillColor is called, and onDraw uses
 * the last paint it built.
 */
package velrato.android.common.presentation.widget.circle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import velrato.android.features.common.R

class CircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var hasShadow: Boolean = true
    var drawablePaint: Paint? = null
    lateinit var buttonPaint: Paint

    init {
        hasShadow = true

        // read the fill color and shadow attributes
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.attrIdsGroupH, 0, 0)
        var fillColor: String? = null
        try {
            // Color.parseColor below throws IllegalArgumentException for a string it cannot parse.
            // A missing attribute gives null, and that maps to transparent.
            fillColor = typedArray.getString(R.styleable.CircleView_fillColor)
            // When the attribute is missing this becomes false, replacing the true set just above.
            hasShadow = typedArray.getBoolean(R.styleable.CircleView_has_shadow, false)
        } finally {
            typedArray.recycle()
        }

        applyFillColor(fillColor?.let { Color.parseColor(it) } ?: Color.TRANSPARENT)
    }

    fun applyFillColor(color: Int) {

        // software layer so that Paint.setShadowLayer() is rendered
        setWillNotDraw(false)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // set paint for the circle
        buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        buttonPaint.color = color
        buttonPaint.style = Paint.Style.FILL
        if (hasShadow) {
            // Blur radius 10 with no offset, in black at alpha 100 out of 255.
            buttonPaint.setShadowLayer(10f, 0f, 0f, Color.argb(100, 0, 0, 0))
        }

        // set paint for the drawable (icon)
        drawablePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        isClickable = true
        // The radius is half the width, so in a view taller than it is wide the circle fills the
        // width and leaves space above and below.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, buttonPaint)
    }

    fun setFillColor(fillColor: Int) {
        applyFillColor(fillColor)
    }
}
