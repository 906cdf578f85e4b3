/*
 * Wraps the fragment_intake_birthday layout, whose only looked-up child is a DatePicker. inflate
 * creates the tree and bind resolves that single view, throwing a NullPointerException with its
 * resource name when it is absent.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.DatePicker;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_intake_birthday (screens2): the views that its users look up.
 */
public final class FragmentIntakeBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker datePickerSpinner;

  /**
   * Takes a picker that is already resolved; bind is the entry point that verifies it exists.
   */
  public FragmentIntakeBirthdayBinding(@NonNull ConstraintLayout rootView, @NonNull DatePicker datePickerSpinner) {
    this.rootView = rootView;
    this.datePickerSpinner = datePickerSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntakeBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntakeBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent contributes only layout parameters; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_intake_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntakeBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here means date_picker_spinner was not found under rootView.
    missingId: {
      id = R.id.date_picker_spinner;
      DatePicker datePickerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (datePickerSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new FragmentIntakeBirthdayBinding((ConstraintLayout) rootView, datePickerSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
