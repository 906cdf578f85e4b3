/*
 * Builds an Android NumberPicker for a context. The picker works on the indices 0..size-1 of the
 * float values list rather than on the floats themselves. The listener and the formatter each
 * receive that same values list so they can map an index back to its float. The primary text
 * colour is applied last, in a way that depends on the API level.
 */
package velrato.android.compose.picker

import android.content.Context
import android.os.Build
import android.widget.EditText
import android.widget.NumberPicker
import velrato.android.virtuagym.pro.huxsport.R

class NumberPickerFactory(
    val values: ArrayList<Float>,
    val selectedValue: Float,
    val displayedValues: ArrayList<String>,
    val onValueChanged: (Float) -> Unit,
    val format: String,
) : (Context) -> NumberPicker {
    override fun invoke(context: Context): NumberPicker = NumberPicker(context).also {
        it.setOnValueChangedListener(NumberPickerValueListener(values, onValueChanged))
        it.minValue = 0
        // The range covers every index of values: three values give 0..2, and an empty list would
        // give -1.
        it.maxValue = values.size.minus(1)
        // Selection uses exact float equality, so a selectedValue that is not in values gets index
        // -1 from indexOf.
        it.value = values.indexOf(selectedValue)
        // Labels line up with values by index, so displayedValues[i] is the text shown for
        // values[i].
        it.displayedValues = displayedValues.toTypedArray()
        it.setFormatter(NumberPickerSuffixFormatter(format, values))

        val textColor = context.getColor(R.color.fg_text_primary)
        // Before Q the picker has no setTextColor, so the colour goes on the inner EditText found
        // among its children; a failed lookup is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            it.setTextColor(textColor)
        } else {
            try {
                for (i in 0 until it.childCount) {
                    (it.getChildAt(i) as? EditText)?.setTextColor(textColor)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
