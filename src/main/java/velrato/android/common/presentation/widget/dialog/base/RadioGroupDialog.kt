/*
 * Presents items as a column of accent-tinted radio buttons above a cancel button. The base
 * onCreate calls inflateContent, which binds the radio_group layout. It then calls
 * populateContent, which creates one button per item at its own index, makes this dialog each
 * button's click handler and calls restoreSelection. A click maps the button's index back to an
 * item position and reports it to listener if that is a RadioGroupDialog.Listener. The dialog is
 * then cancelled.
 */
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
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Used for showing a list of [RadioButton] items (options).
 */
abstract class RadioGroupDialog(context: Context) : CancelDialog(context), View.OnClickListener {

    /**
     * Assigned in inflateContent during onCreate; checkItem and onClick need it to be set.
     */
    lateinit var radioBinding: RadioGroupBinding

    /**
     * The option labels; read once when the content is populated, so set them before showing.
     */
    var items: List<String> = emptyList()

    init {
        // This default cancel handler does not implement RadioGroupDialog.Listener, so item clicks
        // reach no callback until a subclass or caller replaces it.
        listener = object : CancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog) {
                dialog.cancel()
            }
        }
        // A dialog keeps a single show listener, so setting another OnShowListener stops onShow
        // from being called.
        setOnShowListener { onShow() }
    }

    final override val contentLayoutId: Int
        get() = R.layout.radio_group

    final override fun inflateContent(layout: RelativeLayout?): View {
        val view = layoutInflater.inflate(R.layout.radio_group, null, false)
        radioBinding = RadioGroupBinding.bind(view)
        return radioBinding.root
    }

    /**
     * Called each time the dialog is shown.
     */
    open fun onShow() {
    }

    /**
     * Called once the radio buttons exist; subclasses check their current item here.
     */
    open fun restoreSelection() {
    }

    fun selectItem(position: Int) = checkItem(position)

    fun checkItem(position: Int) {
        // Out-of-range positions are ignored: for items A, B and C, checkItem(1) checks B and
        // checkItem(3) does nothing. Calls must come after populateContent has added the buttons.
        if (items.isNotEmpty() && position >= 0 && position < items.size) {
            val child = radioBinding.radioGroup.getChildAt(position)
            (child as BrandAwareRadioButton).isChecked = true
        }
    }

    override fun populateContent() {
        CommonInjector.getViewComponent(radioBinding.radioGroup).injectRadioGroupDialog(this)
        val listener = this

        for ((index, option) in items.iterator().withIndex()) {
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
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioButton.context.resources.getDimensionPixelSize(R.dimen.text_body_1).toFloat())
            val context = radioButton.context
            // This call replaces all four paddings, leaving 16dp on the left and none above or
            // below.
            radioButton.setPadding(UIExtensionsUtils.dipToPxFloat(context, 16F), 0, 0, 0)
            // Inserting at index keeps each child's index equal to its item position, which
            // checkItem and onClick rely on.
            radioBinding.radioGroup.addView(radioButton, index)

            val layoutParams = radioButton.layoutParams as RadioGroup.LayoutParams
            layoutParams.width = RadioGroup.LayoutParams.MATCH_PARENT
            radioButton.layoutParams = layoutParams
        }

        // Covers every RadioButton child in the group, so clicks on any of them go to onClick.
        for (i in 0 until radioBinding.radioGroup.childCount) {
            val radioButton = radioBinding.radioGroup.getChildAt(i)
            if (radioButton is RadioButton) {
                radioButton.setOnClickListener(listener)
            }
        }
        // Called last so a subclass can check the saved choice once all buttons exist and are
        // wired.
        restoreSelection()
    }

    /**
     * Reports the child index as the item position to the listener (when it is a
     * RadioGroupDialog.Listener), then closes the dialog via cancel().
     */
    final override fun onClick(radioButton: View) {
        val position = radioBinding.radioGroup.indexOfChild(radioButton)
        (listener as? Listener)?.onItemSelected(position)
        cancel()
    }

    /**
     * Also a CancelDialog.Listener, so a subclass can set itself as the listener; cancelling
     * just cancels the dialog.
     */
    interface Listener : CancelDialog.Listener {
        fun onItemSelected(position: Int)

        override fun onCancelClicked(dialog: Dialog) {
            dialog.cancel()
        }
    }

    /**
     * Every created option is of this type, which the cast in checkItem expects.
     */
    inner class BrandAwareRadioButton(context: Context) : AppCompatRadioButton(context)
}
