/*
 * Binds the duration picker layout, which has a LinearLayout root holding four picker views: hour,
 * hundredth of a second, minute and second. inflate optionally attaches the tree to a parent and
 * then calls bind. bind looks the pickers up by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Each lookup is assigned to its own picker
 * type.
 */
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

public final class WidgetDurationPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HourPicker hourPicker;

  @NonNull
  public final HundredthOfSecondPicker hundredthSecondPicker;

  @NonNull
  public final MinutePicker minutePicker;

  @NonNull
  public final SecondPicker secondPicker;

  private WidgetDurationPickerBinding(@NonNull LinearLayout rootView, @NonNull HourPicker hourPicker, @NonNull HundredthOfSecondPicker hundredthSecondPicker, @NonNull MinutePicker minutePicker, @NonNull SecondPicker secondPicker) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.hundredthSecondPicker = hundredthSecondPicker;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_duration_picker, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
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
      // Lookups run hour, hundredth-of-second, minute, second; if several are missing, only the
      // first in this order is reported.
      id = R.id.hour_picker;
      HourPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.hundredth_second_picker;
      HundredthOfSecondPicker hundredthSecondPicker = ViewBindings.findChildViewById(rootView, id);
      if (hundredthSecondPicker == null) {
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

      // The root must be a LinearLayout; the pickers are passed in the same order as the lookups.
      return new WidgetDurationPickerBinding((LinearLayout) rootView, hourPicker, hundredthSecondPicker, minutePicker, secondPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
