/*
 * Shifts the index by offset before scaling, so values can start below zero: with offset -10 and
 * step 1, index 0 formats -10. The override is final.
 */
package velrato.android.common.presentation.widget.picker.formatter

import android.widget.NumberPicker
import velrato.android.common.data.Language
import velrato.android.common.presentation.widget.picker.Increment

open class NegativeIncrementFormatter(protected val increment: Increment, val offset: Float) : NumberPicker.Formatter {

    final override fun format(input: Int): String {
        val value = (input + offset) * increment.value

        return String.format(Language.getSupportedLocale(), increment.format, value)
    }
}
