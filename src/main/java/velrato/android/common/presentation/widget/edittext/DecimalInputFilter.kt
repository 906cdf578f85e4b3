package velrato.android.common.presentation.widget.edittext

import android.text.InputFilter
import android.text.Spanned

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class DecimalInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // Remove the string out of destination that is to be replaced
        var newVal = dest.toString().substring(0, dstart) +
            dest.toString().substring(dend, dest.toString().length)
        // Add the new string in
        newVal = newVal.substring(0, dstart) + source.subSequence(start, end) +
            newVal.substring(dstart, newVal.length)

        // With -1 the number of digits before the point is not limited.
        val maxDigitsBeforePoint = -1
        val DECIMAL_DIGITS_PATTERN = "(([0-9]{1})([0-9]${if (maxDigitsBeforePoint < 0) "*" else "{0,$maxDigitsBeforePoint}"})?)?" +
            "([\\.,]{0,1})([0-9]{0,0})?"

        // The whole field as it would be after the edit is tested, not just the inserted text.
        return if (!Regex(DECIMAL_DIGITS_PATTERN).matches(newVal)) {
            // A failing deletion is undone by returning the removed text; a failing insertion is
            // dropped by returning "".
            if (source.isEmpty()) { // You just deleted a character
                dest.subSequence(dstart, dend) // Return old value to undo the deletion
            } else {
                ""
            }
        } else {
            null
        }// Return null if it matches
    }
}
