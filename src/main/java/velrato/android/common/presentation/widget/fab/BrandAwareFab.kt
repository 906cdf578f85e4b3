/*
 * Draws a FloatingActionButton whose background tint, and its image tint when tintImage is set,
 * comes from the injected accent colour, which is resolved again on every draw. The constructor
 * reads two styled attributes, then injects dependencies outside edit mode, then installs an
 * elevation animator when the elevation it read is positive. onDraw depends on that injection, so
 * it returns early in edit mode, where injection is skipped.
 */
package velrato.android.common.presentation.widget.fab

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewOutlineProvider

import com.google.android.material.floatingactionbutton.FloatingActionButton

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.features.common.R

import javax.inject.Inject

/**
 * FloatingActionButton with brand coloring
 */
class BrandAwareFab constructor(context: Context?, attrs: AttributeSet?) : FloatingActionButton(context!!, attrs) {

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var dimensionConverter: DimensionConverter

    @JvmField
    var tintImage: Boolean = false
    @JvmField
    var elevation: Float = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Injection is skipped in edit mode, so reading the lateinit accentColor here would throw.
        if (isInEditMode) return

        // The colour is resolved on each draw, so a changed accent appears on the next redraw
        // without recreating the view.
        val color = accentColor.resolveColor()

        if (tintImage) {
            backgroundTintList = ColorStateList.valueOf(color)
            imageTintList = ColorStateList.valueOf(color)
        } else {
            // Without image tinting only the background follows the accent, and the ripple becomes
            // white with 25 passed as the alpha percent.
            backgroundTintList = ColorStateList.valueOf(color)
            rippleColor = ColorConverter.withAlphaPercent(Color.WHITE, 25)
        }
    }

    init {
        if (attrs != null) {
            val a = this.context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.attrIdsGroupD,
                0, 0
            )

            try {
                // Attribute indices within the styleable array
                tintImage = a.getBoolean(1, false)
                elevation = a.getDimension(0, 0f)
            } finally {
                a.recycle()
            }
        }

        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectFab(this)
        }

        // Example: an absent or zero attribute leaves elevation at 0f, so the default animator and
        // outline stay untouched. A positive value installs an animator that moves elevation to
        // that value in the enabled state, and the outline is then taken from the background
        // drawable.
        if (elevation > 0f) {
            stateListAnimator = StateListAnimator().apply {
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    ObjectAnimator.ofFloat(
                        this@BrandAwareFab,
                        "elevation",
                        elevation
                    )
                )
            }
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }
    }
}
