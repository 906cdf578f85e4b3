/*
 * Builds every selectable float from minValue up to maxValue in increments of step, rounded to the
 * step's precision, and formats a display string for each one. Both lists go to a
 * NumberPickerFactory that AndroidView uses to create the native picker.
 */
package velrato.android.compose.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import velrato.android.common.extensions.ExtensionsUtils

@Composable
fun NumberSpinner(
    onNumberSelected: (selectedNumber: Float) -> Unit,
    modifier: Modifier = Modifier,
    minValue: Float,
    maxValue: Float,
    selectedValue: Float,
    step: Float = 1f,
    format: String
) {
    // The decimal count comes from the text form of step: 0.25f becomes "0.25", and 4 - 1 - 1
    // gives 2. The value 1f becomes "1.0", which gives 1.
    val decimalPlaces = if (step.toString().contains(".")) {
        step.toString().length - 1 - step.toString().indexOf(".")
    } else {
        0
    }

    val floatValues = ArrayList<Float>()
    var counter = minValue
    // The loop compares the rounded counter, so accumulated float error does not drop the last
    // value. The loop ends only if step is positive.
    while (ExtensionsUtils.parseRoundedFloat(decimalPlaces, counter) <= maxValue) {
        // Each value is rounded to the step's decimal places.
        val floatToAddAsString = ExtensionsUtils.parseRoundedFloat(decimalPlaces, counter)
        floatValues.add(floatToAddAsString)
        counter += step
    }

    val displayedValues = ArrayList(floatValues.map {
        ExtensionsUtils.formatDecimalTrimmed(it, decimalPlaces)
    })

    // The lists are rebuilt on every composition, but ArrayList equality compares contents, so the
    // factory is reused while the values are unchanged.
    val factory = remember(onNumberSelected, floatValues, selectedValue, displayedValues, format) {
        NumberPickerFactory(
            floatValues,
            selectedValue,
            displayedValues,
            onNumberSelected,
            format
        )
    }

    AndroidView(factory = factory, modifier = modifier)
}
