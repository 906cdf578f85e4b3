/*
 * Turns the integer positions of NumberPicker into float values with a chosen step. minimumValue,
 * maximumValue, storedValue and increment are divided by the step in updatePickerState to get the
 * wheel's bounds and position. Each setter stores its value and then calls updatePickerState, so
 * the wheel stays in step with the fields. Typed text is read through inputValue, which parses it,
 * rounds it to the step and clamps it. onFocusChange commits that value when focus leaves,
 * rewrites the text and hides the keyboard.
 */
package velrato.android.common.presentation.widget.picker

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import velrato.android.common.presentation.widget.picker.base.BrandAwareNumberPicker
import velrato.android.common.presentation.widget.picker.formatter.NegativeIncrementFormatter
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Custom number picker extending Android's default NumberPicker
 * to allow for increments other than 1, including fractional ones
 */
open class IncrementPicker(context: Context?, attrs: AttributeSet?) : BrandAwareNumberPicker(context, attrs), View.OnFocusChangeListener {

    init {
        this.isFocusableInTouchMode = true
    }

    /**
     * If these bounds are assigned directly, the wheel only picks them up on the next
     * updatePickerState call; setIncrementMinValue and setIncrementMaxValue make that call.
     */
    var minimumValue: Float = 0.toFloat()
    var maximumValue: Float = 0.toFloat()
    /**
     * This is the float value in real units, not the wheel position; inputValue falls back to it
     * when the text can't be parsed.
     */
    private var storedValue: Float = 0.toFloat()
    private var increment: Increment = Increment.fromValue(1.0f)
    val editText: EditText

    /**
     * Turns commas into dots, then strips everything except digits, dots and minus signs, so "1,5
     * kg" becomes "1.5".
     */
    private val editTextValue: String
        get() = editText.text.toString().replace(",", ".").replace("[^-\\d.]".toRegex(), "")

    init {
        // Assumes the first child of the NumberPicker layout is its input field; the cast throws
        // if it is not.
        editText = getChildAt(0) as EditText
        editText.onFocusChangeListener = this
        // This only picks the keyboard type; the characters actually accepted are set by the key
        // listener in updatePickerState.
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.addTextChangedListener(DuplicateDecimalSeparatorWatcher())
    }

    private fun setEditTextValue(value: Float) {
        if (textFormatter == null) {
            editText.setText(value.toString())
        } else {
            // The formatter receives a position, not a value: 2.5 with a step of 0.5 is passed as
            // 5.
            editText.setText(textFormatter!!.format((value / increment.value).roundToInt()))
        }
    }

    // 1 2 ... n -> 12 24 ... 12n
    fun updateWidth() {
        val layoutParams = layoutParams
        // Requires setFormatter to have been called first, since textFormatter!! throws on null; a
        // maximum that formats as "100" gives 36 dp.
        val dp = (textFormatter!!.format(maximumValue.toInt()).length * 12).toFloat()
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        layoutParams.width = px.roundToInt()
        setLayoutParams(layoutParams)
    }

    fun setIncrementMinValue(newMin: Float) {
        minimumValue = newMin
        updatePickerState()
    }

    fun setIncrementMaxValue(newMax: Float) {
        maximumValue = newMax
        updatePickerState()
    }

    fun setValue(newValue: Float) {
        storedValue = newValue
        updatePickerState()
    }

    @Deprecated("Returns the position in increments, not the incremented value")
    override fun getValue(): Int {
        return super.getValue()
    }

    /**
     * Gives the picker's input field focus with its text selected, so typing replaces the value.
     */
    fun activate() {
        editText.requestFocus()
        editText.selectAll()
    }

    fun setIncrement(increment: Increment) {
        this.increment = increment
        updatePickerState()
    }

    fun updatePickerState() {
        // Bounds are floored: with a step of 0.3, a maximum of 10 gives 33.33, so the wheel stops
        // at position 33.
        super.setMinValue(floor(minimumValue / increment.value).toInt())
        super.setMaxValue(floor(maximumValue / increment.value).toInt())

        // roundToInt throws on NaN, so a NaN value or step puts the wheel at position 0 instead.
        if (java.lang.Float.isNaN(storedValue) || java.lang.Float.isNaN(increment.value)) {
            super.setValue(0)
        } else {
            // A value of 2.6 with a step of 0.5 gives 5.2, which rounds to position 5.
            super.setValue((storedValue / increment.value).roundToInt())
        }

        // Only allow a decimal separator (dot or comma) when the increment
        // has a fractional part
        var acceptedInput = "0123456789"
        if (increment.value % 1 != 0f) {
            acceptedInput += ".,"
        }

        // Allow a minus sign when values are shown with a negative offset
        if (textFormatter is NegativeIncrementFormatter) {
            acceptedInput += "-"
        }

        // The DuplicateDecimalSeparatorWatcher still has to enforce a single separator, because
        // this key listener accepts dots and commas anywhere.
        editText.keyListener = DigitsKeyListener.getInstance(acceptedInput)
    }

    /**
     * Grabs the value set in the EditText and returns a rounded float
     */
    val inputValue: Float
        get() {
            // Empty or unparsable text throws NumberFormatException, and storedValue is used
            // instead. For example, "2.6" with a step of 0.5 gives 5.2, which rounds to 5, so the
            // result is 2.5.
            var roundedValue = try {
                // this is the float
                val value = editTextValue.toFloat()

                // rounded to closest increment
                increment.value * (value / increment.value).roundToInt()
            } catch (e: NumberFormatException) {
                // if anything goes wrong, the stored value is safe
                storedValue
            }

            // With an offset formatter the accepted range is shifted to run from offset to
            // maximumValue + offset; minimumValue is not used on this path.
            if (textFormatter is NegativeIncrementFormatter) {
                val negativeIncrementFormatter = textFormatter as NegativeIncrementFormatter
                val upperBound = maximumValue + negativeIncrementFormatter.offset
                if (roundedValue > upperBound) {
                    roundedValue = upperBound
                }
                if (roundedValue < negativeIncrementFormatter.offset) {
                    return negativeIncrementFormatter.offset
                }
            } else {
                if (roundedValue > maximumValue) {
                    roundedValue = maximumValue
                }
                if (roundedValue < minimumValue) {
                    return minimumValue
                }
            }
            return roundedValue
        }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // The value is read before branching, so on focus gain whatever is shown becomes the
        // fallback for later parse failures.
        val inputValue = inputValue
        if (hasFocus) {
            storedValue = inputValue
            editText.selectAll()
        } else {
            if (textFormatter is NegativeIncrementFormatter) {
                val formatter = textFormatter as NegativeIncrementFormatter

                // Displayed values carry the offset, so it is subtracted to get back to the
                // internal value: with an offset of -10, typing "-4" stores 6.
                setValue(inputValue - formatter.offset)
                // The text is rewritten through the formatter, so the field shows the rounded and
                // clamped value rather than what was typed.
                setEditTextValue(inputValue - formatter.offset)
            } else {
                setValue(inputValue)
                setEditTextValue(inputValue)
            }
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Removes the last character when the text contains more than one decimal separator.
     */
    private inner class DuplicateDecimalSeparatorWatcher internal constructor() : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit

        /**
         * This deletes the last character, not necessarily the one just typed. Appending "," to
         * "1.5" gives "1.5,", which is cut back to "1.5".
         */
        override fun afterTextChanged(editable: Editable) {
            val string = editable.toString()
            val countOfCommas = string.count { it == ',' }
            val countOfDots = string.count { it == '.' }
            if (countOfDots + countOfCommas > 1) {
                editable.delete(string.length - 1, string.length)
            }
        }
    }
}
