package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a height dialog with feet, inch and centimeter fields and a unit spinner.
 */
public final class DialogHeightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText feetEditText;

  @NonNull
  public final EditText inchEditText;

  @NonNull
  public final EditText centimeterEditText;

  @NonNull
  public final Spinner unitSpinner;

  /**
   * The final layout argument is taken but not kept, and its order among the EditTexts is
   * significant.
   */
  public DialogHeightBinding(@NonNull LinearLayout rootView, @NonNull EditText feetEditText,
      @NonNull EditText inchEditText, @NonNull EditText centimeterEditText,
      @NonNull Spinner unitSpinner, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.feetEditText = feetEditText;
    this.inchEditText = inchEditText;
    this.centimeterEditText = centimeterEditText;
    this.unitSpinner = unitSpinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
