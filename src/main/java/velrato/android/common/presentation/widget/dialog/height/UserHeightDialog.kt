/*
 * Shows a height entry dialog with either a centimetre field or separate feet and inch fields,
 * chosen by a unit spinner. populateContent fills all three fields from a new UserDetails, selects
 * the spinner entry from isMetric, and shows the matching fields. A listener then keeps field
 * visibility in step with later spinner choices. It also tints the fields and forces the soft
 * keyboard open, hiding it again on dismiss or cancel.
 */
package velrato.android.common.presentation.widget.dialog.height

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RelativeLayout
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.features.common.databinding.DialogHeightBinding
import velrato.android.virtuagym.pro.huxsport.R

class UserHeightDialog(context: Context) : OkCancelDialog(context) {

    /**
     * Set in inflateContent; every other method reads it, so they must run only after inflation.
     */
    lateinit var binding: DialogHeightBinding

    override val contentLayoutId: Int
        get() = R.layout.dialog_height

    /**
     * Ignores parentView and inflates from the dialog's own layoutInflater, returning the
     * binding's root.
     */
    override fun inflateContent(parentView: RelativeLayout?): View {
        binding = DialogHeightBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun populateContent() {
        val userDetails = UserDetails()

        val heightInches = userDetails.heightInches
        val heightCm = userDetails.heightCm

        // Splits total inches into feet and remainder, e.g. 70 gives inches 10 and feet (70 - 10)
        // / 12 = 5.
        val inches = heightInches % 12
        val feet = (heightInches - inches) / 12

        // All three fields are filled whichever unit is shown, so switching units reveals values
        // already in place.
        binding.heightCm.setText(heightCm.toString())
        binding.heightFeet.setText(feet.toString())
        binding.heightInch.setText(inches.toString())

        if (UserDetails().isMetric) {
            // The listener is attached only after this selection, so the matching fields are shown
            // by a direct call.
            binding.heightUnitSpinner.setSelection(METRIC_POSITION)
            showCentimetersField()
        } else {
            binding.heightUnitSpinner.setSelection(IMPERIAL_POSITION)
            showFeetAndInchFields()
        }

        binding.heightUnitSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Any position other than METRIC_POSITION shows the feet and inch fields, not just
                // IMPERIAL_POSITION.
                if (position == METRIC_POSITION) {
                    showCentimetersField()
                } else {
                    showFeetAndInchFields()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }

        applyTintColor(binding.heightCm)
        applyTintColor(binding.heightFeet)
        applyTintColor(binding.heightInch)

        // Show the keyboard when the dialog is opened.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        // Hide the keyboard when the dialog is dismissed.
        setOnDismissListener { hideKeyboard() }

        // Hide the keyboard when the dialog is canceled.
        setOnCancelListener { hideKeyboard() }
    }

    fun applyTintColor(editText: EditText) {
        editText.background?.setColorFilter(accentColor.resolveColor(), PorterDuff.Mode.SRC_ATOP)
    }

    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val view = currentFocus

        // isAssignableFrom also accepts EditText subclasses; without a focused text field, the
        // window is set to keep the keyboard hidden instead.
        if (view != null && view.windowToken != null && EditText::class.java.isAssignableFrom(view.javaClass)) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    fun showFeetAndInchFields() {
        binding.heightFeet.visibility = View.VISIBLE
        binding.heightInch.visibility = View.VISIBLE
        binding.heightCm.visibility = View.GONE
    }

    fun showCentimetersField() {
        binding.heightFeet.visibility = View.GONE
        binding.heightInch.visibility = View.GONE
        binding.heightCm.visibility = View.VISIBLE
    }

    companion object {

        private val METRIC_POSITION = 0
        private val IMPERIAL_POSITION = 1
    }
}
