/*
 * A coloured status pill that stays gone until it is configured and shown. Callers set text, an
 * optional iconRes and a StatusColor, then call updateView. updateView resolves the colour and
 * applies it as the background tint, the text colour and the icon tint, then makes the widget
 * visible. Changing the properties alone never touches the views; only updateView pushes them.
 */
package velrato.android.common.presentation.widget.statuslabel

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.features.common.databinding.WidgetStatusLabelBinding
import velrato.android.virtuagym.pro.huxsport.R

import kotlin.LazyThreadSafetyMode

class StatusLabelWidget(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    /**
     * Each status names a colour resource, which is resolved to an actual colour only when
     * updateView runs.
     */
    enum class StatusColor(@ColorRes val colorId: Int) {
        POSITIVE(R.color.positive),
        NEUTRAL(R.color.info),
        WARNING(R.color.warning),
        NEGATIVE(R.color.error)
    }

    /**
     * The layout is inflated into this view on first access, which is in updateView. NONE mode
     * uses no locking, so that first access must come from a single thread.
     */
    private val binding: WidgetStatusLabelBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetStatusLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var text: String = ""

    var iconRes: Int? = null

    var statusColor: StatusColor = StatusColor.POSITIVE

    init {
        // Initially, this widget is gone. It will only become visible once updateView() has been called.
        gone()
    }

    fun setStatus(statusColor: StatusColor) {
        this.statusColor = statusColor
    }

    fun updateView() {
        val color = ContextCompat.getColor(context, statusColor.colorId)
        val colorStateList = ColorStateList.valueOf(color)

        binding.root.backgroundTintList = colorStateList
        binding.labelMessage.text = text
        binding.labelMessage.setTextColor(color)

        // When iconRes is null the icon view is left as it was, so an icon shown by an earlier
        // call keeps its image and visibility.
        iconRes?.let {
            binding.labelIcon.setImageResource(it)
            binding.labelIcon.imageTintList = colorStateList
            binding.labelIcon.visibility = View.VISIBLE
        }

        visible()
    }
}
