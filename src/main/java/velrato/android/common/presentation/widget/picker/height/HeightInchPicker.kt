/*
 * Sets up an IncrementPicker for the inch part of a height. Values carry the short inch unit
 * string through a UnitIncrementFormatter with a step of 1, and the range is fixed in the init
 * block.
 */
package velrato.android.common.presentation.widget.picker.height

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.virtuagym.pro.huxsport.R

@StabilityInferred(parameters = 1)
class HeightInchPicker(
    context: Context, attrs: AttributeSet
) : IncrementPicker(context, attrs) {

    init {
        setFormatter(UnitIncrementFormatter(context.getString(R.string.length_imperial_inch_veryshort), Increment.fromValue(1f)))

        // The range stops at 11 because 12 inches make a whole foot.
        setIncrementMinValue(0f)
        setIncrementMaxValue(11f)
    }
}
