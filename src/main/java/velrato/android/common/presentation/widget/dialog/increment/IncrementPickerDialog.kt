/*
 * Hosts an IncrementPicker and configures it from the dialog's public fields. Callers set
 * minValue, maxValue, increment, value and an optional formatter before content is populated.
 * populateContent then copies them into the picker in a fixed order.
 */
package velrato.android.common.presentation.widget.dialog.increment

import android.content.Context
import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.IncrementFormatter
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.virtuagym.pro.huxsport.R

open class IncrementPickerDialog(context: Context) : OkCancelDialog(context), ValueFloatDialog {

    /**
     * Assigned only in populateContent; reading it earlier throws.
     */
    lateinit var incrementPicker: IncrementPicker
    var minValue = 0f
    var maxValue = 0f
    var increment = Increment.fromValue(1f)
    var value = 0f
    var formatter: UnitIncrementFormatter? = null

    final override val contentLayoutId: Int
        get() = R.layout.single_unit_picker

    final override fun populateContent() {
        // The !! makes a layout without number_picker fail right here.
        incrementPicker = findViewById<IncrementPicker>(R.id.number_picker)!!
        incrementPicker.apply {
            // The qualified receiver reads the dialog's fields, not same-named picker members
            // inside apply.
            setIncrementMinValue(this@IncrementPickerDialog.minValue)
            setIncrementMaxValue(this@IncrementPickerDialog.maxValue)
            setIncrement(this@IncrementPickerDialog.increment)

            // With no formatter set, a default IncrementFormatter built from the same increment is
            // used.
            if (this@IncrementPickerDialog.formatter != null) {
                setFormatter(this@IncrementPickerDialog.formatter!!)
            } else {
                setFormatter(IncrementFormatter(this@IncrementPickerDialog.increment))
            }

            updateWidth()
            // The value is applied last, after range, step and formatter are in place.
            setValue(this@IncrementPickerDialog.value)
            hideKeyboard()
        }
    }
}
