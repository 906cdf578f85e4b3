/*
 * A TextWatcher that acts only after the text changes: the other two callbacks do nothing, null
 * text is ignored, and text that is not a valid Int returns without effect.
 */
package velrato.android.common.extensions

import android.text.Editable
import android.text.TextWatcher

class UIExtensionsUtilsAddInRangeTextWatcherInlinedDoAfterTextChangedClosure : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            try {
                val enteredValueText = s.toString()
                enteredValueText.toInt()
            } catch (e: NumberFormatException) {
                return
            }
            throw NullPointerException()
        }
    }
}
