/*
 * Sets up an increment picker for whole minutes. Each step is 1 and is shown with the short
 * minutes label, and the highest selectable value is 59, one below an hour.
 */
package velrato.android.common.presentation.widget.picker.duration

import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.virtuagym.pro.huxsport.R

class MinutePicker(context: Context, attributeSet: AttributeSet?) : IncrementPicker(context, attributeSet) {
    init {
        setFormatter(UnitIncrementFormatter(context.getString(R.string.duration_minutes_veryshort), Increment.fromValue(1f)))
        setIncrementMaxValue(59f)
    }
}
