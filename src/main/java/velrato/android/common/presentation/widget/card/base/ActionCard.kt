/*
 * A ConstraintLayout card row with a text label, a chevron and a clickable button area, inflated
 * from its view binding into itself. Colors are injected while the view is built, and the label
 * starts tinted with the accent color. Callers then set the text, chevron visibility, click
 * listener, text color and gravity.
 */
package velrato.android.common.presentation.widget.card.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.WidgetActionCardBinding
import javax.inject.Inject

class ActionCard : ConstraintLayout {

    @Inject lateinit var accentColor : AccentColor
    @Inject lateinit var primaryColor : PrimaryColor

    /**
     * Inflates on first access and attaches the layout to this view; NONE skips locking, so access
     * must stay on the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetActionCardBinding.inflate(LayoutInflater.from(context), this)
    }

    var usePrimaryColor: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        // Injection must come first, since reading an unset lateinit accentColor on the next line
        // would throw.
        CommonInjector.getViewComponent(this).injectActionCard(this)
        val tintColor = accentColor.resolveColor()
        setTextColor(tintColor)
    }

    fun setText(@StringRes textId: Int) {
        binding.actionButtonText.setText(textId)
    }

    fun setText(text: String) {
        binding.actionButtonText.text = text
    }

    fun hideChevron() {
        binding.chevron.setGone()
    }

    fun showChevron() {
        binding.chevron.setVisible()
    }

    /**
     * Clickable is set after the listener is attached, so the button area reacts to taps.
     */
    fun setCardClickListener(listener: (View) -> Unit) {
        binding.bottomActionButton.setOnClick(listener)
        binding.bottomActionButton.isClickable = true
    }

    /**
     * The value goes straight to TextView.setTextColor, so it is a resolved color, not a resource
     * id.
     */
    fun setTextColor(colorId : Int) {
        binding.actionButtonText.setTextColor(colorId)
    }

    fun setTextGravityAlignment(gravitiyAlignment : Int) {
        binding.actionButtonText.gravity = gravitiyAlignment
    }

}
