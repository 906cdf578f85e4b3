package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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

  @NonNull
  public static DialogHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.feet_edit_text;
      EditText feetEditText = ViewBindings.findChildViewById(rootView, id);
      if (feetEditText == null) {
        break missingId;
      }

      id = R.id.inch_edit_text;
      EditText inchEditText = ViewBindings.findChildViewById(rootView, id);
      if (inchEditText == null) {
        break missingId;
      }

      id = R.id.centimeter_edit_text;
      EditText centimeterEditText = ViewBindings.findChildViewById(rootView, id);
      if (centimeterEditText == null) {
        break missingId;
      }

      id = R.id.unit_spinner;
      Spinner unitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (unitSpinner == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new DialogHeightBinding((LinearLayout) rootView, feetEditText, inchEditText, centimeterEditText, unitSpinner, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
