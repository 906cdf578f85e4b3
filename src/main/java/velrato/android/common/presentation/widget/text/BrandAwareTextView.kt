/*
 * TextView whose text color follows injected brand colors, choosing primary or accent from a
 * styled attribute read at construction. In layout preview it shows a fixed color and skips
 * injection.
 */
package velrato.android.common.presentation.widget.text

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

class BrandAwareTextView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    val usePrimaryColor = UIExtensionsUtils.getStyledBoolean(context, attrs)

    init {
        if (isInEditMode) {
            setColor(resources.getColor(android.R.color.holo_blue_light))
        } else {
            // Fills the lateinit color fields; onDraw reads them outside edit mode, so they must
            // be set before the first draw.
            CommonInjector.getViewComponent(this).injectTextView(this)
        }
    }

    @Inject
    lateinit var accentColor: AccentColor
    @Inject
    lateinit var primaryColor: PrimaryColor

    private fun setColor(color: Int) {
        setTextColor(color)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isInEditMode) {
            // The color is resolved again on every draw, so a change in the resolved brand color
            // appears on the next redraw.
            setColor(if (usePrimaryColor) primaryColor.resolveColor() else accentColor.resolveColor())
        }
    }
}
