package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a date range dialog with separate start and end pickers.
 */
public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final DatePicker startDatePicker;

  @NonNull
  public final DatePicker endDatePicker;

  /**
   * The pickers and buttons come in pairs of the same type, so argument order decides which is
   * start or positive.
   */
  public DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull Button positiveButton,
      @NonNull Button negativeButton, @NonNull DatePicker startDatePicker,
      @NonNull DatePicker endDatePicker) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.startDatePicker = startDatePicker;
    this.endDatePicker = endDatePicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
