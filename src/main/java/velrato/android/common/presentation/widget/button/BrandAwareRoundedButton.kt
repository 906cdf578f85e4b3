/*
 * A MaterialButton styled either filled or outlined from two XML attributes, tintWithAccent and
 * outlined, which are read once at construction. The outlined style sets a stroke width scaled to
 * the text size and a background tint from backgroundTint. When accent tinting is on outside the
 * layout editor, it also colors the text and stroke with the accent. The filled style passes the
 * accent color to postButtonValue.
 */
package velrato.android.common.presentation.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat

import com.google.android.material.button.MaterialButton

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.postButtonValue
import velrato.android.common.extensions.withStyledAttributes
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.R

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class BrandAwareRoundedButton(context: Context, attrs: AttributeSet) : MaterialButton(context, attrs) {

    @Inject lateinit var accentColor: AccentColor

    var backgroundTint: Int = 0
    private var strokeColor: Int = 0

    var tintWithAccent: Boolean = true
    var outlined: Boolean = false
    private var originalText: String = ""

    init {

        // Defaults are the current field values, so a button without these attributes is filled
        // and accent-tinted.
        withStyledAttributes(attrs, this.context, R.styleable.BrandAwareRoundedButton) {
            tintWithAccent = getBoolean(R.styleable.BrandAwareRoundedButton_brandAwareRoundedButton_tintWithAccent, tintWithAccent)
            outlined = getBoolean(R.styleable.BrandAwareRoundedButton_brandAwareRoundedButton_outlined, outlined)
        }

        originalText = text.toString()

        // Without injection, accentColor stays uninitialized, so the styles below skip reading it
        // in the layout editor.
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectRoundedButton(this)
        }

        if (outlined) {
            applyOutlineStyle()
        } else {
            applyFilledStyle()
        }
    }

    fun applyFilledStyle() {
        if (tintWithAccent && !isInEditMode) {
            postButtonValue(accentColor.resolveColor())
        }
    }

    fun applyOutlineStyle() {
        isEnabled = true
        // Text at or below the text_body_2 size gets the small stroke: if that dimension resolves
        // to 42 px, a 42 px label gets rounded_button_stroke_width_small and a 48 px one the
        // regular width. getDimension gives pixels and toInt drops the fraction.
        strokeWidth = resources.getDimension(
            if (textSize <= resources.getDimensionPixelSize(velrato.android.virtuagym.pro.huxsport.R.dimen.text_body_2)) velrato.android.virtuagym.pro.huxsport.R.dimen.rounded_button_stroke_width_small else velrato.android.virtuagym.pro.huxsport.R.dimen.rounded_button_stroke_width
        ).toInt()
        // backgroundTint defaults to 0, which is Color.TRANSPARENT, leaving the outline with an
        // empty fill.
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(backgroundTint))
        if (tintWithAccent && !isInEditMode) {
            setTextColor(accentColor.resolveColor())
            setStrokeColor(ColorStateList.valueOf(accentColor.resolveColor()))
        }
        // Set after the accent stroke, so a non-transparent strokeColor takes precedence over it.
        if (strokeColor != Color.TRANSPARENT) {
            setStrokeColor(ColorStateList.valueOf(strokeColor))
        }
    }
}
