package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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

  @NonNull
  public static WidgetDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_duration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDurationPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.hours;
      HourPicker hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hundredth;
      HundredthOfSecondPicker hundredth = ViewBindings.findChildViewById(rootView, id);
      if (hundredth == null) {
        break missingId;
      }

      id = R.id.minutes;
      MinutePicker minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.seconds;
      SecondPicker seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      return new WidgetDurationPickerBinding((LinearLayout) rootView, hours, hundredth, minutes, seconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
