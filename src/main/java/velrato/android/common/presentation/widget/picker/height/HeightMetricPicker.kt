/*
 * Sets up an IncrementPicker for a height in centimetres. Values are labelled with the cm string
 * through a UnitIncrementFormatter with a step of 1. The init block fixes the range and sets the
 * step.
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
class HeightMetricPicker(
    context: Context, attributeSet: AttributeSet
) : IncrementPicker(context, attributeSet) {

    init {
        setFormatter(UnitIncrementFormatter(context.getString(R.string.cm), Increment.fromValue(1f)))

        // Both bounds are in centimetres, so the picker covers 30 cm up to 250 cm.
        setIncrementMinValue(30f)
        setIncrementMaxValue(250f)

        // Only this picker sets the step explicitly; it uses the same 1 cm value that the
        // formatter was given.
        setIncrement(Increment.fromValue(1f))
    }
}
