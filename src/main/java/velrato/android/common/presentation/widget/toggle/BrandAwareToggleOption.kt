/*
 * Toggle option view whose title is tinted with a brand color when checked and with neutral colors
 * otherwise. setChecked stores the state, shows the click overlay only while unchecked, stores the
 * callback and calls refreshColors. The overlay's listener reads clickAction at tap time, and
 * because the overlay is gone while checked, a checked option takes no taps.
 */
package velrato.android.common.presentation.widget.toggle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.WidgetBrandAwareToggleBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class BrandAwareToggleOption(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Inflated on first access and added as a child then; the unsynchronized lazy expects use from
     * the main thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetBrandAwareToggleBinding.inflate(
            LayoutInflater.from(this.context), this, false
        ).also { addView(it.root) }
    }

    private var usePrimaryColor = UIExtensionsUtils.getStyledBoolean(context, attrs)

    var clickAction: (() -> Unit)? = null

    private var checked = false
    private var overlayVisible = false

    init {
        if (!isInEditMode) {
            // Injection comes before refreshColors, which reads the brand colors once checked. In
            // edit mode nothing is inflated until setText or setChecked is called.
            CommonInjector.getViewComponent(this).injectToggleOption(this)
            refreshColors()
            binding.clickOverlay.setOnClickListener { clickAction?.invoke() }
        }
    }

    @Inject
    lateinit var primaryColor: PrimaryColor
    @Inject
    lateinit var accentColor: AccentColor

    fun refreshColors() {
        val tintColor: Int
        val titleColor: Int
        if (checked) {
            tintColor = if (usePrimaryColor) primaryColor.resolveColor() else accentColor.resolveColor()
            titleColor = Color.WHITE
        } else {
            tintColor = ContextCompat.getColor(context, R.color.off_white)
            titleColor = ContextCompat.getColor(context, R.color.fg_text_primary)
        }
        // mutate keeps this tint off the background drawable that other views loaded from the same
        // resource share.
        UIExtensionsUtils.setTintColor(binding.optionTitle.background.mutate(), tintColor)
        binding.optionTitle.setTextColor(titleColor)
        if (overlayVisible) {
            UIExtensionsUtils.setVisible(binding.clickOverlay)
        } else {
            UIExtensionsUtils.setGone(binding.clickOverlay)
        }
    }

    fun setChecked(checked: Boolean, clickAction: (() -> Unit)?) {
        this.checked = checked
        this.overlayVisible = !checked
        // A null callback leaves the overlay visible while unchecked, but taps then do nothing.
        this.clickAction = clickAction
        refreshColors()
    }

    fun setText(text: String) {
        binding.optionTitle.text = text
    }
}
