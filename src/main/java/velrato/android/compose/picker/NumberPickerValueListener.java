/*
 * Turns a NumberPicker position change into the matching element of values and forwards it to
 * onValueSelected, so callers receive the selected value rather than its index.
 */
package velrato.android.compose.picker;

import android.widget.NumberPicker;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class NumberPickerValueListener implements NumberPicker.OnValueChangeListener {
    public final Function1 onValueSelected;
    public final ArrayList values;

    public NumberPickerValueListener(ArrayList values, Function1 onValueSelected) {
        this.onValueSelected = onValueSelected;
        this.values = values;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal is used as an index, so the picker's minimum must be 0 or more and its maximum
        // below values.size(), or get throws. oldVal is unused.
        Object selected = this.values.get(newVal);
        this.onValueSelected.invoke(selected);
    }
}
