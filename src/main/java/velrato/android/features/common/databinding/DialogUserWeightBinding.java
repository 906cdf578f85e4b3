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

/**
 * Binds a weight dialog in which the value is split between a whole part picker and a decimal part
 * picker.
 */
public final class DialogUserWeightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncrementPicker wholePicker;

  @NonNull
  public final IncrementPicker decimalPicker;

  /**
   * Both pickers share the type IncrementPicker, so order decides which one is whole and which is
   * decimal.
   */
  public DialogUserWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncrementPicker wholePicker, @NonNull IncrementPicker decimalPicker) {
    this.rootView = rootView;
    this.wholePicker = wholePicker;
    this.decimalPicker = decimalPicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.id.whole_picker;
      IncrementPicker wholePicker = ViewBindings.findChildViewById(rootView, id);
      if (wholePicker == null) {
        break missingId;
      }

      id = R.id.decimal_picker;
      IncrementPicker decimalPicker = ViewBindings.findChildViewById(rootView, id);
      if (decimalPicker == null) {
        break missingId;
      }

      return new DialogUserWeightBinding((ConstraintLayout) rootView, wholePicker, decimalPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
