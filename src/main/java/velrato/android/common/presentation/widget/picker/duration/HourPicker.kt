/*
 * Sets up an increment picker for whole hours. Each step is 1 and is shown with the short hours
 * label, and the highest selectable value is 23.
 */
package velrato.android.common.presentation.widget.picker.duration

import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.virtuagym.pro.huxsport.R

class HourPicker(context: Context, attributeSet: AttributeSet?) : IncrementPicker(context, attributeSet) {
    init {
        setFormatter(UnitIncrementFormatter(context.getString(R.string.duration_hours_veryshort), Increment.fromValue(1f)))
        setIncrementMaxValue(23f)
    }
}
