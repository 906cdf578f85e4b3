/*
 * Shows a vertical stack of an icon, a value and a label, with its children added straight into
 * this LinearLayout from the generated binding. The icon can come from an XML attribute, or later
 * from setIcon. When attached, the view replaces its own layout params with zero width and weight
 * 1, so siblings in a horizontal LinearLayout share the width equally.
 */
package velrato.android.virtuagym.presentation.widget.labeledimage

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.common.extensions.capitalize
import velrato.android.common.extensions.withStyledAttributes
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetLabeledImageViewBinding

class LabeledImageView : LinearLayout {

    private val binding = WidgetLabeledImageViewBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        withStyledAttributes(attrs, context, velrato.virtuagym.client.android.R.styleable.attrIdsGroup3) {
            // getResourceId returns the default 0 when the attribute is absent, so the icon from
            // the layout stays.
            val iconId = getResourceId(R.styleable.LabeledImageView_icon, defaultValue)
            if (iconId != defaultValue) {
                val iconDrawable = context.getDrawable(iconId)
                iconDrawable?.let { binding.icon.setImageDrawable(it) }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        orientation = VERTICAL
        // Overrides any layout params given in XML on each attach. For example, three of these
        // views in a 900px row each get 300px.
        layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setValue(text: String?) {
        binding.value.text = text
    }

    fun setValue(@StringRes resId: Int) {
        setValue(resources.getString(resId))
    }

    fun setIcon(@DrawableRes drawableRes: Int) {
        binding.icon.setImageResource(drawableRes)
    }

    fun setLabel(text: String?) {
        // A null label clears the text; others are capitalized first.
        binding.label.text = text?.capitalize()
    }

    companion object {
        private const val defaultValue = 0
    }
}
