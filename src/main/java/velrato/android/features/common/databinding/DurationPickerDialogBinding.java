package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.picker.duration.HourPicker;
import velrato.android.common.presentation.widget.picker.duration.HundredthOfSecondPicker;
import velrato.android.common.presentation.widget.picker.duration.MinutePicker;
import velrato.android.common.presentation.widget.picker.duration.SecondPicker;

public final class DurationPickerDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Only rootView is stored; the four duration pickers are passed in but not kept as fields.
   */
  public DurationPickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull HourPicker hourPicker,
      @NonNull HundredthOfSecondPicker hundredthOfSecondPicker,
      @NonNull MinutePicker minutePicker, @NonNull SecondPicker secondPicker) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
