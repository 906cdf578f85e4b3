/*
 * A chip with a default look and a selected look, each built from a background, a text colour and
 * a matching stroke colour. A boolean read from the attributes chooses between the primary and the
 * accent colour. A styleable integer picks the style enum, which decides whether selection fills
 * the background with a translucent tint or keeps it white. init injects, reads both attributes
 * and applies the default look; callers then switch looks with applySelectedStyle and
 * applyDefaultStyle.
 */
package velrato.android.common.presentation.widget.chip

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.getStyledBoolean
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.R
import javax.inject.Inject

class BrandAwareOutlinedChip(context: Context, attrs: AttributeSet) : Chip(context, attrs) {

    /**
     * The order matters: the styleable integer is used as an ordinal, with 0 for FILLED and 1 for
     * OUTLINE.
     */
    enum class ActiveStateStyle {
        FILLED,
        OUTLINE
    }

    private var activeStateStyle = ActiveStateStyle.FILLED
    private val usePrimaryColor: Boolean

    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var primaryColor: PrimaryColor

    init {
        (CommonInjector.getViewComponent(this)).injectOutlinedChip(this)
        usePrimaryColor = getStyledBoolean(this.context, attrs)

        val styledAttributes = this.context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BrandAwareOutlinedChip, 0, 0
        )

        try {
            // Attribute at index 0 holds the active state style
            val index = styledAttributes.getInteger(0, 0)
            // A value outside 0..1 throws ArrayIndexOutOfBoundsException during construction; the
            // finally block still recycles the TypedArray.
            activeStateStyle = ActiveStateStyle.values()[index]
        } finally {
            styledAttributes.recycle()
        }

        // Runs last because it reads activeStateStyle and, through selectedColor, the injected
        // colours and usePrimaryColor.
        applyDefaultStyle()
    }

    /**
     * Resolved on every access, so a changed brand colour shows up the next time a style is
     * applied.
     */
    private val selectedColor: Int
        @ColorInt get() = if (usePrimaryColor) primaryColor.resolveColor() else accentColor.resolveColor()

    fun setChipText(@StringRes textId: Int) {
        val string = resources.getString(textId)
        setChipText(string)
    }

    fun setChipText(string: String) {
        // Text shorter than four characters gets a space on each side, so "5k" becomes " 5k "
        // (length 4) while "Yoga" is unchanged.
        text = if (string.length < 4) " $string " else string
    }

    /**
     * With OUTLINE the background stays white and only the text and stroke take the selected
     * colour.
     */
    fun applySelectedStyle() {
        val selectedColor = this.selectedColor

        if (activeStateStyle == ActiveStateStyle.FILLED) {
            val chipBackgroundColor = ColorDrawable(selectedColor)
            // ColorDrawable scales the colour's own alpha by 50/255, so an opaque colour comes
            // back with alpha 50, about 20 percent opacity.
            chipBackgroundColor.alpha = 50
            setChipBackgroundColor(ColorStateList.valueOf(chipBackgroundColor.color))
        } else {
            setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, com.brightcove.player.R.color.white)))
        }

        setTextColor(selectedColor)
        setChipStrokeColor(ColorStateList.valueOf(selectedColor))
    }

    /**
     * Both styles get a white background. FILLED chips keep the selected colour for text and
     * stroke, so for them selection changes only the background.
     */
    fun applyDefaultStyle() {
        setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, com.brightcove.player.R.color.white)))

        if (activeStateStyle == ActiveStateStyle.FILLED) {
            val selectedColor = this.selectedColor
            setTextColor(selectedColor)
            setChipStrokeColor(ColorStateList.valueOf(selectedColor))
        } else {
            // OUTLINE chips show the secondary text colour until they are selected.
            val color = ContextCompat.getColor(context, velrato.android.virtuagym.pro.huxsport.R.color.fg_text_secondary)
            setTextColor(color)
            setChipStrokeColor(ColorStateList.valueOf(color))
        }
    }
}
