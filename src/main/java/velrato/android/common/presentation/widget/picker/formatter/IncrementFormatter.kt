/*
 * Turns a picker index into text by multiplying it by the increment's step and printing it with
 * the increment's pattern in the supported locale. For example, index 4 with step 0.25 formats
 * 1.0.
 */
package velrato.android.common.presentation.widget.picker.formatter

import android.widget.NumberPicker
import velrato.android.common.data.Language
import velrato.android.common.presentation.widget.picker.Increment

open class IncrementFormatter(protected val increment: Increment) : NumberPicker.Formatter {

    override fun format(input: Int): String {
        val value = input * increment.value

        return String.format(Language.getSupportedLocale(), increment.format, value)
    }
}
