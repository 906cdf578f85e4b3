/*
 * Sets up an increment picker for hundredths of a second. Each step is 1 and is shown with the
 * short hundredths label, and the highest selectable value is 99, two digits.
 */
package velrato.android.common.presentation.widget.picker.duration

import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.virtuagym.pro.huxsport.R

class HundredthOfSecondPicker(context: Context, attributeSet: AttributeSet?) : IncrementPicker(context, attributeSet) {
    init {
        setFormatter(UnitIncrementFormatter(context.getString(R.string.duration_hundredth_seconds_veryshort), Increment.fromValue(1f)))
        setIncrementMaxValue(99f)
    }
}
