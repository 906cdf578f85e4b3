/*
 * A checkbox that tints its box, and its right compound drawable when present, with the injected
 * accent colour. Injection is skipped in the layout editor, and onDraw returns early there, so
 * accentColor is only read after injection. Each draw compares the resolved colour with the last
 * one applied and re-tints only when it differs.
 */
package velrato.android.common.presentation.widget.checkbox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.CompoundButtonCompat
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

/**
 * Check box in the accent colour. The colour is re-applied on draw whenever the accent colour
 * has changed since the last draw.
 */
class BrandAwareCheckBox(
    context: Context?,
    attrs: AttributeSet?
) : AppCompatCheckBox(context!!, attrs) {

    init {
        if (!isInEditMode) {
            (CommonInjector.getViewComponent(this)).injectCheckBox(this)
        }
    }

    @Inject lateinit var accentColor: AccentColor

    /**
     * Starts at 0, so the first draw tints, unless the accent resolves to 0, in which case no tint
     * is applied until the colour changes.
     */
    private var lastColor = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode) return
        val newColor = accentColor.resolveColor()
        if (lastColor != newColor) {
            lastColor = newColor
            setColor(accentColor.resolveColor())
        }
    }

    fun setColor(resolveColor: Int) {
        val color = resolveColor
        // The same colour is used for the enabled and disabled states, so this tint does not dim a
        // disabled checkbox.
        CompoundButtonCompat.setButtonTintList(
            this,
            ColorStateList(arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(color, color))
        )

        // Index 2 of compoundDrawables is the right slot. Any exception in this block is
        // swallowed, for example when that slot is empty, and only the button tint set above
        // remains.
        try {
            // Tints the end drawable as well
            val coloredDrawable = compoundDrawables[2]
            val wrapDrawable = DrawableCompat.wrap(coloredDrawable)

            DrawableCompat.setTint(wrapDrawable, color)
            // setCompoundDrawables uses each drawable's existing bounds, so the wrapper takes the
            // original's bounds to keep its size.
            wrapDrawable.setBounds(coloredDrawable.bounds)
            // The other three slots are passed back unchanged.
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], wrapDrawable, compoundDrawables[3])
        } catch (e: Exception) {
            // Ignored, e.g. when there is no end drawable.
        }
    }
}
