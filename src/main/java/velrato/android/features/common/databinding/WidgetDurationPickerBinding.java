package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.picker.duration.HourPicker;
import velrato.android.common.presentation.widget.picker.duration.HundredthOfSecondPicker;
import velrato.android.common.presentation.widget.picker.duration.MinutePicker;
import velrato.android.common.presentation.widget.picker.duration.SecondPicker;

/**
 * Typed holder for the duration picker, with one picker per unit: hours, minutes, seconds and
 * hundredths.
 */
public final class WidgetDurationPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HourPicker hours;

    @NonNull
    public final HundredthOfSecondPicker hundredth;

    @NonNull
    public final MinutePicker minutes;

    @NonNull
    public final SecondPicker seconds;

    /**
     * The hundredth picker comes second in the argument list, ahead of minutes and seconds;
     * callers must follow this order, not the display order.
     */
    public WidgetDurationPickerBinding(@NonNull LinearLayout rootView,
            @NonNull HourPicker hours,
            @NonNull HundredthOfSecondPicker hundredth,
            @NonNull MinutePicker minutes,
            @NonNull SecondPicker seconds) {
        this.rootView = rootView;
        this.hours = hours;
        this.hundredth = hundredth;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
