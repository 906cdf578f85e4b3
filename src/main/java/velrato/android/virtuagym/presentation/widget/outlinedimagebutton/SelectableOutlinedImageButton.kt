/*
 * An outlined button with an icon and a label that can be toggled between checked and unchecked.
 * At construction it reads the text, text size, line limit, caps flag and icon from XML attributes
 * and draws itself unchecked. Every color change goes through setColor, which paints the container
 * stroke, the icon tint and the label together. The accent color is used when checked and the
 * secondary text color otherwise. Clicks toggle the state only after setOnCheckedChangeListener
 * has been called; handleClick changes the state first and then notifies the listener.
 */
package velrato.android.virtuagym.presentation.widget.outlinedimagebutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.extensions.withStyledAttributes
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.R as ClientR
import velrato.virtuagym.client.android.databinding.WidgetSelectableOutlinedImageButtonBinding
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class SelectableOutlinedImageButton(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * The first access inflates the layout and adds it as a child, with no thread synchronization.
     * The setColor call at the end of init always touches it, so inflation happens during
     * construction.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val v = LayoutInflater.from(context).inflate(R.layout.widget_selectable_outlined_image_button, this, false)
        addView(v)
        WidgetSelectableOutlinedImageButtonBinding.bind(v)
    }

    interface OnCheckChangedListener {
        fun onCheckChanged(isChecked: Boolean)
    }

    var checkable: Boolean = false
    var checked: Boolean = false
        private set

    var text: String? = null
    var textSize: Float = 0f
    var icon: Drawable? = null
    /**
     * This value is read only when the button becomes checked, so changing it takes effect at the
     * next state change.
     */
    var activeColor = resources.getColor(R.color.accent)

    var maxLines: Int = 0
    var allCaps: Boolean = false
    private var onCheckChangedListener: OnCheckChangedListener? = null

    init {

        withStyledAttributes(attrs, context, ClientR.styleable.attrIdsGroup4) {
            textSize = getDimension(ClientR.styleable.attrIdsGroup4_textSize, 0f)
            // A missing attribute gives -1, and a missing text size gives 0. The checks below then
            // leave the label's own layout values in place.
            maxLines = getInt(ClientR.styleable.attrIdsGroup4_maxLines, -1)
            allCaps = getBoolean(ClientR.styleable.attrIdsGroup4_allCaps, false)
            text = getString(ClientR.styleable.attrIdsGroup4_text)
            icon = getDrawable(ClientR.styleable.attrIdsGroup4_icon)
        }

        if (icon != null) {
            binding.icon.setImageDrawable(icon)
            binding.icon.visibility = View.VISIBLE
            binding.icon.setColorFilter(resources.getColor(R.color.fg_text_secondary))
        }
        if (text != null) {
            // Routed through setText so that allCaps, which is read above, is applied.
            setText(text!!)
        }
        if (maxLines > 0) {
            binding.label.maxLines = maxLines
        }
        if (textSize > 0) {
            binding.label.textSize = textSize
        }

        setColor(resources.getColor(R.color.fg_text_secondary))
    }

    /**
     * A true value always checks the button. A false value unchecks it only when checkable is set;
     * otherwise nothing changes, so a checked button stays checked and the listener is told true
     * again.
     */
    private fun setButtonState(value: Boolean) {
        when {
            value -> {
                checked = value
                setColor(activeColor)
            }
            !value && checkable -> {
                checked = value
                setColor(resources.getColor(R.color.fg_text_secondary))
            }
        }
    }

    /**
     * This requires the container's background to be a GradientDrawable, or the cast throws. The
     * stroke width dimension is truncated to whole pixels.
     */
    private fun setColor(color: Int) {
        (binding.container.background as GradientDrawable).setStroke(
            resources
            .getDimension(R.dimen.outlined_button_stroke_width).toInt(), color)
        binding.icon.setColorFilter(color)
        binding.label.setTextColor(color)
    }

    /**
     * This ignores checkable and does not notify the listener.
     */
    fun setChecked(isChecked: Boolean) {
        checked = isChecked
        if (checked)
            setColor(activeColor)
        else
            setColor(resources.getColor(R.color.fg_text_secondary))
    }

    fun setOnCheckedChangeListener(listener: OnCheckChangedListener) {
        this.onCheckChangedListener = listener
        binding.container.setOnClickListener {
            handleClick(this, listener)
        }
    }

    /**
     * The text property's setter already has the JVM name setText. This method updates only the
     * label, not that property.
     */
    @JvmName("setTextOf")
    fun setText(text: String) {
        val value = if (allCaps) text.uppercase(Locale.getDefault()) else text
        binding.label.text = value
    }

    companion object {
        /**
         * Example: if checked is false, it becomes true, the accent color is applied, and the
         * listener receives true.
         */
        fun handleClick(button: SelectableOutlinedImageButton, listener: OnCheckChangedListener) {
            button.setButtonState(!button.checked)
            listener.onCheckChanged(button.checked)
        }
    }
}
