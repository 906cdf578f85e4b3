/*
 * Binds the dialog_height layout: a LinearLayout root with feet, inch and centimetre EditText
 * inputs and a unit Spinner. bind requires all four views regardless of which are shown, looks
 * them up in that order, and throws naming the first one missing; inflate ends in bind.
 */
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

public final class DialogHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText heightFeet;

  @NonNull
  public final EditText heightInch;

  @NonNull
  public final EditText heightCm;

  @NonNull
  public final Spinner heightUnitSpinner;

  private DialogHeightBinding(@NonNull LinearLayout rootView, @NonNull EditText heightFeet, @NonNull EditText heightInch, @NonNull EditText heightCm, @NonNull Spinner heightUnitSpinner) {
    this.rootView = rootView;
    this.heightFeet = heightFeet;
    this.heightInch = heightInch;
    this.heightCm = heightCm;
    this.heightUnitSpinner = heightUnitSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is returned; the manual attach needs a non-null
    // parent when attachToParent is true.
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
    // Visibility plays no part: the imperial and metric inputs are all looked up and hidden views
    // are still found, so every one must exist in the layout.
    missingId: {
      id = R.id.height_feet;
      EditText heightFeet = ViewBindings.findChildViewById(rootView, id);
      if (heightFeet == null) {
        break missingId;
      }

      id = R.id.height_inch;
      // Example: a layout lacking height_inch finds height_feet, then leaves the block with id set
      // to R.id.height_inch, so height_cm and the spinner are never searched.
      EditText heightInch = ViewBindings.findChildViewById(rootView, id);
      if (heightInch == null) {
        break missingId;
      }

      id = R.id.height_cm;
      EditText heightCm = ViewBindings.findChildViewById(rootView, id);
      if (heightCm == null) {
        break missingId;
      }

      id = R.id.height_unit_spinner;
      // Typed as Spinner; a view of another class under this id fails here with
      // ClassCastException.
      Spinner heightUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (heightUnitSpinner == null) {
        break missingId;
      }

      return new DialogHeightBinding((LinearLayout) rootView, heightFeet, heightInch, heightCm, heightUnitSpinner);
    }
    // Yields a name such as package:id/height_inch for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
