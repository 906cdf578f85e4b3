package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.CompoundButtonCompat
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.RadioGroupBinding
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.ZallaFenSymeTraActivity
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Used for showing a list of [RadioButton] items (options).
 */
abstract class RadioGroupDialog(activity: ZallaFenSymeTraActivity) : CancelDialog(activity), View.OnClickListener {

    lateinit var binding: RadioGroupBinding

    /**
     * Must be set to a dialog that implements RadioGroupDialog.Listener before any option is
     * clicked, or onClick throws.
     */
    var targetDialog: RadioGroupDialog? = null
    private var options: ArrayList<String> = ArrayList()

    init {
        listener = object : CancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog) {
                dialog.cancel()
            }
        }
    }

    final override val contentLayoutId: Int
        get() = R.layout.radio_group

    /**
     * Ignores the given parent. onCreate adds the returned root with MATCH_PARENT width and
     * WRAP_CONTENT height.
     */
    final override fun inflateContent(layout: RelativeLayout?): View {
        val view = layoutInflater.inflate(R.layout.radio_group, null, false)
        binding = RadioGroupBinding.bind(view)
        return binding.root
    }

    /**
     * Empty by default, so no radio buttons are built unless a subclass overrides this.
     */
    open fun getOptions(): List<String> {
        return options
    }

    /**
     * Call after populateContent. Positions outside the option range are ignored.
     */
    fun checkItem(position: Int) {
        if (getOptions().isNotEmpty() && position >= 0 && position < getOptions().size) {
            val child = binding.radioGroup.getChildAt(position)
            (child as BrandAwareRadioButton).isChecked = true
        }
    }

    override fun populateContent() {
        CommonInjector.getViewComponent(binding.radioGroup).injectRadioGroupDialog(this)
        val listener = this

        for ((index, option) in getOptions().iterator().withIndex()) {
            val radioButton = BrandAwareRadioButton(getContext())
            radioButton.layoutParams = (
                RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                )
            val paddingDimen = radioButton.resources.getDimensionPixelSize(R.dimen.content_spacing)
            radioButton.setPadding(0, paddingDimen, 0, paddingDimen)
            radioButton.setTextColor(radioButton.resources.getColor(R.color.fg_text_primary))
            CompoundButtonCompat.setButtonTintList(radioButton, ColorStateList.valueOf(accentColor.resolveColor()))

            radioButton.text = option
            // The size is given in pixels taken from the dimension, so it is not scaled again as
            // sp.
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioButton.context.resources.getDimensionPixelSize(R.dimen.text_body_1).toFloat())
            val context = radioButton.context
            // Replaces the vertical padding set above, leaving only a 16dp left padding.
            radioButton.setPadding(UIExtensionsUtils.dipToPxFloat(context, 16F), 0, 0, 0)
            // Inserting at the index keeps each child index equal to its option index, which
            // checkItem and onClick rely on.
            binding.radioGroup.addView(radioButton, index)

            val layoutParams = radioButton.layoutParams as RadioGroup.LayoutParams
            layoutParams.width = RadioGroup.LayoutParams.MATCH_PARENT
            radioButton.layoutParams = layoutParams
        }

        // Covers every RadioButton child of the group, including any already present in the
        // layout.
        for (i in 0 until binding.radioGroup.childCount) {
            val radioButton = binding.radioGroup.getChildAt(i)
            if (radioButton is RadioButton) {
                radioButton.setOnClickListener(listener)
            }
        }
    }

    /**
     * Reports the child index as the option position, then closes the dialog via cancel().
     */
    final override fun onClick(radioButton: View) {
        val position = binding.radioGroup.indexOfChild(radioButton)
        (targetDialog!! as Listener).onOptionSelected(position)
        cancel()
    }

    interface Listener {
        fun onOptionSelected(position: Int)
    }

    inner class BrandAwareRadioButton(context: Context) : AppCompatRadioButton(context)
}
