/*
 * Binds the dialog_user_height layout: a ConstraintLayout root with a metric picker, a feet picker
 * and an inch picker. bind needs all three, looks them up in that order and throws, naming the
 * first one it cannot find; inflate ends in bind.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.picker.height.HeightFeetPicker;
import velrato.android.common.presentation.widget.picker.height.HeightInchPicker;
import velrato.android.common.presentation.widget.picker.height.HeightMetricPicker;

public final class DialogUserHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeightMetricPicker cmPicker;

  @NonNull
  public final HeightFeetPicker feetPicker;

  @NonNull
  public final HeightInchPicker inchPicker;

  /**
   * Private; bind passes the pickers in lookup order.
   */
  private DialogUserHeightBinding(@NonNull ConstraintLayout rootView, @NonNull HeightMetricPicker cmPicker, @NonNull HeightFeetPicker feetPicker, @NonNull HeightInchPicker inchPicker) {
    this.rootView = rootView;
    this.cmPicker = cmPicker;
    this.feetPicker = feetPicker;
    this.inchPicker = inchPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; attaching is done below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserHeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All three pickers must exist whether or not they are shown, since the lookups ignore
    // visibility.
    missingId: {
      id = R.id.cm_picker;
      HeightMetricPicker cmPicker = ViewBindings.findChildViewById(rootView, id);
      if (cmPicker == null) {
        break missingId;
      }

      id = R.id.feet_picker;
      // Each picker has its own class, so a view of the wrong picker type under this id fails with
      // ClassCastException rather than being accepted.
      HeightFeetPicker feetPicker = ViewBindings.findChildViewById(rootView, id);
      if (feetPicker == null) {
        break missingId;
      }

      // Example: if inch_picker is absent, cm_picker and feet_picker are found first and the
      // exception names package:id/inch_picker.
      id = R.id.inch_picker;
      HeightInchPicker inchPicker = ViewBindings.findChildViewById(rootView, id);
      if (inchPicker == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails this cast.
      return new DialogUserHeightBinding((ConstraintLayout) rootView, cmPicker, feetPicker, inchPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
