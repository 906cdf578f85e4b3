/*
 * Binds the dialog_user_weight layout: a ConstraintLayout root holding two IncrementPicker views,
 * kg_picker and lbs_picker. bind requires both, checking kg_picker first, and inflate ends in
 * bind.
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
import velrato.android.common.presentation.widget.picker.IncrementPicker;

public final class DialogUserWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncrementPicker kgPicker;

  @NonNull
  public final IncrementPicker lbsPicker;

  /**
   * Private; only bind creates instances, with the pickers in lookup order.
   */
  private DialogUserWeightBinding(@NonNull ConstraintLayout rootView, @NonNull IncrementPicker kgPicker, @NonNull IncrementPicker lbsPicker) {
    this.rootView = rootView;
    this.kgPicker = kgPicker;
    this.lbsPicker = lbsPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the addView below attaches it and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.kg_picker;
      // Both pickers share the IncrementPicker type, so only their ids tell them apart here.
      IncrementPicker kgPicker = ViewBindings.findChildViewById(rootView, id);
      if (kgPicker == null) {
        break missingId;
      }

      id = R.id.lbs_picker;
      // If lbs_picker is missing, kg_picker was already found and the message names
      // package:id/lbs_picker.
      IncrementPicker lbsPicker = ViewBindings.findChildViewById(rootView, id);
      if (lbsPicker == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogUserWeightBinding((ConstraintLayout) rootView, kgPicker, lbsPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
