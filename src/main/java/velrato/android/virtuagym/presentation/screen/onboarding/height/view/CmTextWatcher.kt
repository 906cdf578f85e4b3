/*
 * Parses the centimetre field on each edit, caps it at 250, derives whole inches from it and
 * rewrites the field so a capped value shows. Edits the fragment makes itself are skipped through
 * its updatingText flag.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.height.view

import android.text.Editable
import android.text.TextWatcher
import velrato.android.common.domain.conversion.LengthConverter

class CmTextWatcher(private val fragment: HeightIntakeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (fragment.updatingText || s == null) return
        try {
            // Empty or non-numeric text throws here, leaving both values unchanged.
            fragment.cmValue = s.toString().toInt()
            if (fragment.cmValue > 250) {
                fragment.cmValue = 250
            }
            fragment.inchValue = LengthConverter.toInch(fragment.cmValue.toFloat()).toInt()
            fragment.updateCmInput()
        } catch (e: NumberFormatException) {
            // ignore
        }
    }
}
