package velrato.android.features.common.databinding;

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

}
