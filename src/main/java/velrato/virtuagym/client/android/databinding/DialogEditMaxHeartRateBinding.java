/*
 * Binds the dialog_edit_max_heart_rate layout to its OK and reset controls. Both inflate overloads
 * funnel into bind. bind looks up button_ok and then button_reset, returns a binding when both
 * exist, and otherwise throws a NullPointerException naming the first ID not found.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_edit_max_heart_rate (screens2): the views that its users look up.
 */
public final class DialogEditMaxHeartRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so only View methods such as click listeners are available without a
   * cast; buttonReset is typed as a TextView.
   */
  @NonNull
  public final View buttonOk;

  @NonNull
  public final TextView buttonReset;

  /**
   * Stores the views without checks; use bind to get the presence checks.
   */
  public DialogEditMaxHeartRateBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonOk, @NonNull TextView buttonReset) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.buttonReset = buttonReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMaxHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMaxHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_max_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMaxHeartRateBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup control leaves this block with id still set to the failing ID.
    missingId: {
      // Checked first: if both views are missing, the message names button_ok.
      id = R.id.button_ok;
      View buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }
      id = R.id.button_reset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new DialogEditMaxHeartRateBinding((ConstraintLayout) rootView, buttonOk, buttonReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
