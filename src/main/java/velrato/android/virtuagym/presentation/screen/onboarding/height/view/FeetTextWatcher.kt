/*
 * Combines the edited feet field with the current inch field into a total inch count, capped at
 * 95, then derives centimetres and rewrites both imperial fields. Edits the fragment makes itself
 * are skipped through updatingText.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.height.view

import android.text.Editable
import android.text.TextWatcher
import velrato.android.common.domain.conversion.LengthConverter

class FeetTextWatcher(private val fragment: HeightIntakeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (fragment.updatingText || s == null) return
        try {
            val inch = fragment.binding.inchInput.editableText.toString().toInt()
            // Example: 5 feet and 10 inches give 70; 8 feet and 0 inches give 96, capped to 95,
            // which updateInchInput then shows as 7 and 11.
            fragment.inchValue = s.toString().toInt() * 12 + inch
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
