/*
 * Binds the duration_picker_dialog layout: a RelativeLayout root with hour, minute, second and
 * hundredth-of-second pickers. bind looks up all four and builds the binding only when each is
 * present; inflate ends in bind, and the public constructor also allows building one from views
 * found elsewhere. Lookups and constructor parameters both follow the order hour, hundredth,
 * minute, second, not the order of the time units.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.picker.duration.HourPicker;
import velrato.android.common.presentation.widget.picker.duration.HundredthOfSecondPicker;
import velrato.android.common.presentation.widget.picker.duration.MinutePicker;
import velrato.android.common.presentation.widget.picker.duration.SecondPicker;

public final class DurationPickerDialogBinding implements ViewBinding {
  /**
   * Public and final, so callers can reach the root directly as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HourPicker hourPicker;

  @NonNull
  public final HundredthOfSecondPicker hundredthOfSecondPicker;

  @NonNull
  public final MinutePicker minutePicker;

  @NonNull
  public final SecondPicker secondPicker;

  /**
   * Stores rootView and the four duration pickers as fields.
   */
  public DurationPickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull HourPicker hourPicker,
      @NonNull HundredthOfSecondPicker hundredthOfSecondPicker,
      @NonNull MinutePicker minutePicker, @NonNull SecondPicker secondPicker) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.hundredthOfSecondPicker = hundredthOfSecondPicker;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DurationPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DurationPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; the manual attach needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.duration_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DurationPickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves the block with id naming that picker. Example: with minute_picker
    // absent, hour_picker and hundredth_of_second_picker are found, id becomes R.id.minute_picker,
    // second_picker is never searched, and the message names package:id/minute_picker.
    missingId: {
      id = R.id.hour_picker;
      HourPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.hundredth_of_second_picker;
      // Each picker has its own class, so a picker of the wrong kind under this id throws
      // ClassCastException instead of being bound.
      HundredthOfSecondPicker hundredthOfSecondPicker = ViewBindings.findChildViewById(rootView, id);
      if (hundredthOfSecondPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      MinutePicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.second_picker;
      SecondPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new DurationPickerDialogBinding((RelativeLayout) rootView, hourPicker, hundredthOfSecondPicker, minutePicker, secondPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
