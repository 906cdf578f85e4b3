/*
 * A card that inflates a two-button layout into itself the first time the binding is used, then
 * colours both button labels with the injected accent colour. Callers set the text and click
 * listener for each side separately. applyButtonColors gives the left button a filled look
 * instead: a white label on an accent-coloured background. Injection has to finish before any
 * colour is read.
 */
package velrato.android.common.presentation.widget.card.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.setOnClick
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.WidgetDoubleButtonActionCardBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * This is card with two distinct click-regions for different actions.
 */
@Suppress("LeakingThis")
class DoubleButtonActionCard(context: Context) : RelativeLayout(context) {

    /**
     * Built lazily without synchronisation, so it is meant for the UI thread. First access
     * inflates with attachToRoot false and then adds the root explicitly, so the layout is added
     * once.
     */
    private val binding: WidgetDoubleButtonActionCardBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = LayoutInflater.from(this.context).inflate(R.layout.widget_double_button_action_card, this, false).apply {
            addView(this)
        }
        // Throws when one of the required child views is missing
        WidgetDoubleButtonActionCardBinding.bind(view)
    }

    /**
     * Set by the injector call in init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var accentColor: AccentColor

    init {
        // Must run before the setters below, which read accentColor; they also trigger the lazy
        // binding, so inflation happens during construction.
        CommonInjector.getViewComponent(this).injectDoubleButtonActionCard(this)
        setLeftButtonTextColor(accentColor.resolveColor())
        setRightButtonTextColor(accentColor.resolveColor())
    }

    private fun setLeftButtonTextColor(@ColorInt colorId: Int) {
        binding.bottomLeftActionButtonText.setTextColor(colorId)
    }

    private fun setRightButtonTextColor(@ColorInt colorId: Int) {
        binding.bottomRightActionButtonText.setTextColor(colorId)
    }

    /**
     * Replaces the accent label colour set in init with white; the right button keeps its
     * accent-coloured text on its layout background.
     */
    fun applyButtonColors() {
        setLeftButtonTextColor(resources.getColor(com.brightcove.player.R.color.white))
        binding.bottomLeftActionButton.setCardBackgroundColor(accentColor.resolveColor())
    }

    fun setLeftButtonClickListener(listener: (view: View) -> Unit) {
        binding.bottomLeftActionButton.setOnClick(listener)
        // Marks the button clickable after attaching the listener, so it takes touches even if the
        // layout declared it non-clickable.
        binding.bottomLeftActionButton.isClickable = true
    }

    fun setLeftButtonText(@StringRes textId: Int) {
        binding.bottomLeftActionButtonText.setText(textId)
    }

    fun setRightButtonClickListener(listener: (view: View) -> Unit) {
        binding.bottomRightActionButton.setOnClick(listener)
        binding.bottomRightActionButton.isClickable = true
    }

    fun setRightButtonText(@StringRes textId: Int) {
        binding.bottomRightActionButtonText.setText(textId)
    }
}
