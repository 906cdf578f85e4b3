/*
 * Handles edits to the inch field: adds them to the feet field's value times 12, caps the total at
 * 95, derives centimetres and rewrites both imperial fields.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.height.view

import android.text.Editable
import android.text.TextWatcher
import velrato.android.common.domain.conversion.LengthConverter

class InchTextWatcher(private val fragment: HeightIntakeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (fragment.updatingText || s == null) return
        try {
            // An empty or non-numeric field throws and the catch leaves the values unchanged.
            val feetInInches = fragment.binding.feetInput.editableText.toString().toInt() * 12
            // Typing 14 with 5 feet gives 74, and updateInchInput then shows 6 feet 2 inches,
            // carrying the overflow.
            fragment.inchValue = s.toString().toInt() + feetInInches
            if (fragment.inchValue > 95) {
                fragment.inchValue = 95
            }
            fragment.cmValue = LengthConverter.toCentimeters(fragment.inchValue.toFloat()).toInt()
            fragment.updateInchInput()
        } catch (e: NumberFormatException) {
            // ignore
        }
    }
}
