/*
 * Formats each NumberPicker position as the entry at that index in values, followed by a space and
 * the suffix.
 */
package velrato.android.compose.picker;

import android.widget.NumberPicker;

import java.util.ArrayList;

public final class NumberPickerSuffixFormatter implements NumberPicker.Formatter {
    public final ArrayList values;
    public final String suffix;

    public NumberPickerSuffixFormatter(String suffix, ArrayList values) {
        this.values = values;
        this.suffix = suffix;
    }

    @Override // android.widget.NumberPicker.Formatter
    public final String format(int index) {
        // The index comes straight from the picker, so the picker's range must stay within values.
        // For example, values [5, 10] with suffix "kg" shows index 1 as "10 kg".
        return this.values.get(index) + " " + this.suffix;
    }
}
