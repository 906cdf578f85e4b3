/*
 * Shows a white circle background tinted with a color filter. In the layout editor the tint is a
 * fixed red. At runtime the view is injected with the brand colors and tinted once during
 * construction. The tint is recomputed on every draw, so a value from setCustomColor shows on the
 * next redraw.
 */
package velrato.android.common.presentation.widget.circle

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.RelativeLayout
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class BrandAwareCircle(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private val usePrimaryColor: Boolean

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var primaryColor: PrimaryColor

    private var customColor = -1

    init {
        setBackgroundResource(R.drawable.white_circle)
        usePrimaryColor = UIExtensionsUtils.getStyledBoolean(getContext(), attrs)

        if (isInEditMode) {
            background.setColorFilter(resources.getColor(android.R.color.holo_red_dark), PorterDuff.Mode.SRC_ATOP)
        } else {
            // Injection must come before updateColor, since reading the lateinit brand colors
            // before they are set throws.
            CommonInjector.getViewComponent(this).injectCircle(this)

            updateColor()
        }
    }

    fun updateColor() {
        // -1 means unset, so a custom color of -1 (opaque white as an ARGB int) falls back to the
        // brand colors.
        var color = customColor

        // Brand colors only apply when no custom color was set
        if (color == -1) {
            color = accentColor.resolveColor()
            if (usePrimaryColor) {
                color = primaryColor.resolveColor()
            }
        }

        // mutate() lets this filter change only this view's background and not other drawables
        // loaded from the same resource.
        background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Edit mode skips this because the brand colors are never injected there.
        if (isInEditMode) return
        updateColor()
    }

    fun setCustomColor(color: Int) {
        customColor = color
    }
}
