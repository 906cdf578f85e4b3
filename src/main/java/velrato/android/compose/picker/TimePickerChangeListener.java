/*
 * Adapts the platform TimePicker time-change callback to a Kotlin two-argument function.
 */
package velrato.android.compose.picker;

import android.widget.TimePicker;

import kotlin.jvm.functions.Function2;

public final class TimePickerChangeListener implements TimePicker.OnTimeChangedListener {
    public final Function2 onTimeChanged;

    public TimePickerChangeListener(Function2 onTimeChanged) {
        this.onTimeChanged = onTimeChanged;
    }

    @Override // android.widget.TimePicker.OnTimeChangedListener
    public final void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
        // Boxes the hour and minute into Integer because Function2 takes objects. The TimePicker
        // itself is not passed on.
        this.onTimeChanged.invoke(Integer.valueOf(hourOfDay), Integer.valueOf(minute));
    }
}
