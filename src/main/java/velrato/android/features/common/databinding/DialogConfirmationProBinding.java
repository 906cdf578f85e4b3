/*
 * Binds the dialog_confirmation_pro layout: a ConstraintLayout root, an inner ConstraintLayout and
 * a GradientButton. inflate feeds the new root into bind, which requires both children and throws,
 * naming the first one absent.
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
import velrato.android.common.presentation.widget.button.GradientButton;

public final class DialogConfirmationProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a descendant of the root: the lookup in bind never matches the root itself, so a root
   * carrying this id would still count as missing.
   */
  @NonNull
  public final ConstraintLayout customDialog;

  @NonNull
  public final GradientButton getStartedButton;

  /**
   * Private, so instances come only from bind.
   */
  private DialogConfirmationProBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout customDialog, @NonNull GradientButton getStartedButton) {
    this.rootView = rootView;
    this.customDialog = customDialog;
    this.getStartedButton = getStartedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false; parent only lends
    // layout params, and the manual attach below needs it non-null.
    View root = inflater.inflate(R.layout.dialog_confirmation_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // custom_dialog is checked before get_started_button, so when both are absent the exception
      // names custom_dialog.
      id = R.id.custom_dialog;
      ConstraintLayout customDialog = ViewBindings.findChildViewById(rootView, id);
      if (customDialog == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      GradientButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // both lookups succeeded.
      return new DialogConfirmationProBinding((ConstraintLayout) rootView, customDialog, getStartedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
