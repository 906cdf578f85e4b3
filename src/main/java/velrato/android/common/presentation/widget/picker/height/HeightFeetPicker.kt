/*
 * Sets up an IncrementPicker for the feet part of a height. Values are labelled with the short
 * feet unit string through a UnitIncrementFormatter built on a step of 1, and the selectable range
 * is fixed in the init block.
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
class HeightFeetPicker(
    context: Context, attrs: AttributeSet
) : IncrementPicker(context, attrs) {

    init {
        setFormatter(UnitIncrementFormatter(context.getString(R.string.length_imperial_feet_veryshort), Increment.fromValue(1f)))

        // Both bounds are in feet: 4 is the lowest value offered and 7 the highest.
        setIncrementMinValue(4f)
        setIncrementMaxValue(7f)
    }
}
