/*
 * Renders a filter chip whose outline, title color and font follow the selected flag. When
 * selected it uses the injected brand primary color and a semi-bold font; when not, a grey
 * outline, primary text color and regular font. Constructors inject dependencies except in the
 * layout editor. select and deselect restyle at once only while visible, and onDraw restyles on
 * every draw so later changes still show.
 */
package velrato.android.common.presentation.widget.filterbutton

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.dipToPx
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.WidgetFilterButtonBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class BrandAwareFilterButton : FrameLayout {

    /**
     * Set only outside edit mode, yet the selected branch of applyStyle reads it, so a selected
     * button in the layout editor would hit the uninitialised property.
     */
    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * The first access, from setText or applyStyle, inflates the layout and attaches it as a child
     * of this frame.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetFilterButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Writing this field directly does not restyle; the change shows at the next applyStyle call,
     * such as the one in onDraw.
     */
    @JvmField
    var selected = false

    constructor(context: Context) : super(context) {
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectFilterButton(this)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectFilterButton(this)
        }
    }

    fun setText(text: String) {
        binding.titleText.text = text
    }

    fun setText(@StringRes title: Int) {
        binding.titleText.text = resources.getString(title)
    }


    fun applyStyle() {
        if (selected) {
            val color = primaryColor.resolveColor()
            // Needs a RippleDrawable background whose layer 0 is a GradientDrawable, or the casts
            // throw; the stroke is 1 dp converted to pixels.
            val shape = ((binding.filterLayout.background as RippleDrawable).getDrawable(0) as GradientDrawable)
            shape.apply {
                setStroke(dipToPx(1, context), color)
            }
            binding.titleText.setTextColor(color)
            binding.titleText.typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_semi_bold)
        } else {
            val color = ContextCompat.getColor(context, R.color.grey_neutral_300)
            val shape = ((binding.filterLayout.background as RippleDrawable).getDrawable(0) as GradientDrawable)
            shape.apply {
                setStroke(dipToPx(1, context), color)
            }
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.fg_text_primary))
            binding.titleText.typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_regular)
        }
    }

    fun select() {
        selected = true
        // While hidden, restyling waits for onDraw.
        if (visibility == View.VISIBLE) {
            applyStyle()
        }
    }

    fun deselect() {
        selected = false
        if (visibility == View.VISIBLE) {
            applyStyle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        applyStyle()
    }
}
