package velrato.android.common.presentation.widget.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.Button

import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.features.common.R

/**
 * Arbitrary colors for a gradient can be placed on this type of button.
 *
 * The gradient is only applied when both the start and the end color are set.
 */
@StabilityInferred(parameters = 0)
class GradientButton(context: Context, attrs: AttributeSet) : Button(context, attrs) {
    private var startColor: Int = 0
    private var endColor: Int = 0

    init {
        // Reads by index 0 and 1, so the order of attributes in the GradientButton styleable
        // matters.
        val a = this.context.theme.obtainStyledAttributes(attrs, R.styleable.GradientButton, 0, 0)
        try {
            startColor = a.getColor(0, 0)
            endColor = a.getColor(1, 0)
        } finally {
            a.recycle()
        }

        // A color of 0 means unset, so a fully transparent black start or end also turns the
        // gradient off.
        if (startColor != 0 && endColor != 0) {
            // Each ARGB int is formatted as eight hex digits, padded with zeros, which
            // parseColor accepts for any alpha.
            val pressedColor1 = "#" + String.format("%08x", startColor)
            val pressedColor2 = "#" + String.format("%08x", endColor)

            val pressed = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    Color.parseColor(pressedColor1),
                    Color.parseColor(pressedColor2)
                )
            )
            pressed.cornerRadius =
                resources.getDimension(velrato.android.virtuagym.pro.huxsport.R.dimen.rounded_button_corner_radius)
            background = pressed
        }

        // White text is set even when no gradient is applied.
        setTextColor(Color.WHITE)
    }

    private fun setBackgroundOutline(color: Int) {
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.cornerRadius =
            resources.getDimension(velrato.android.virtuagym.pro.huxsport.R.dimen.rounded_button_corner_radius)
        backgroundDrawable.setStroke(
            resources.getDimension(velrato.android.virtuagym.pro.huxsport.R.dimen.rounded_button_stroke_width)
                .toInt(), color
        )
        background = backgroundDrawable
    }

    /**
     * Takes a color resource id, not a color value; the outline and text share that color.
     */
    fun setAsOutlined(@ColorRes colorId: Int) {
        val color = resources.getColor(colorId)
        setTextColor(color)
        setBackgroundOutline(color)
    }
}
