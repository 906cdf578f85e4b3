/*
 * Image view that tints its content with a brand colour, chosen as primary or accent by a styled
 * boolean attribute. Colours are injected in init outside edit mode and resolved on each draw. The
 * filter is reset only when the resolved colour changes. Setting tint to false removes the brand
 * filter and stops further tinting.
 */
package velrato.android.common.presentation.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.getStyledBoolean
import velrato.android.common.injection.CommonInjector

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class BrandAwareImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var primaryColor: PrimaryColor

    /**
     * Colour last set as the filter. 0 means none is applied, and the tint setter checks this
     * before clearing.
     */
    private var appliedColor = 0

    private var usePrimaryColor: Boolean = getStyledBoolean(context, attrs)

    /**
     * With false the view keeps its own colours: the brand tint is taken off and not applied on
     * later draws (a colour filter set afterwards stays).
     */
    var tint: Boolean = true
        set(value) {
            field = value
            if (!value && appliedColor != 0) {
                appliedColor = 0
                clearColorFilter()
            }
        }

    init {
        if (isInEditMode) {
            // In the layout editor injection is skipped, so a fixed holo blue filter is set here
            // and onDraw returns early before reading the injected colours.
            setColorFilter(resources.getColor(android.R.color.holo_blue_light), PorterDuff.Mode.SRC_ATOP)
        } else {
            CommonInjector.getViewComponent(this).injectImageView(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!tint || isInEditMode) {
            return
        }

        // Accent is resolved first and is replaced by primary when the attribute asks for it.
        var newColor = accentColor.resolveColor()

        if (usePrimaryColor) {
            newColor = primaryColor.resolveColor()
        }

        // Comparing with the last applied colour keeps setColorFilter, which invalidates the view,
        // from being called again on every draw.
        if (appliedColor != newColor) {
            appliedColor = newColor
            setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
