/*
 * Binds the dialog_date_picker layout: a LinearLayout root with OK and cancel buttons and two
 * DatePicker views, date_picker_calendar and date_picker_spinner. bind requires all four, finds
 * them in a fixed order and throws, naming the first one it cannot find; inflate ends in bind.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final DatePicker datePickerCalendar;

  @NonNull
  public final DatePicker datePickerSpinner;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk, @NonNull Button buttonCancel, @NonNull DatePicker datePickerCalendar, @NonNull DatePicker datePickerSpinner) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.buttonCancel = buttonCancel;
    this.datePickerCalendar = datePickerCalendar;
    this.datePickerSpinner = datePickerSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; the attach is done below and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first miss: if button_cancel is absent, button_ok was already found, id
    // equals R.id.button_cancel, and neither date picker is searched.
    missingId: {
      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.date_picker_calendar;
      // Both pickers are required; findViewById also finds views that are hidden, so a picker set
      // to GONE in the layout still satisfies this check.
      DatePicker datePickerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (datePickerCalendar == null) {
        break missingId;
      }

      id = R.id.date_picker_spinner;
      DatePicker datePickerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (datePickerSpinner == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new DialogDatePickerBinding((LinearLayout) rootView, buttonOk, buttonCancel, datePickerCalendar, datePickerSpinner);
    }
    // Resolves the stored id to its name, such as package:id/button_cancel in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
