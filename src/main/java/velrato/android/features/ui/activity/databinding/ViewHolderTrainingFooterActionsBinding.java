/*
 * Wraps the view_holder_training_footer_actions layout, a LinearLayout with two flat buttons.
 * inflate inflates without attaching, adds the root to a parent only on request, and then calls
 * bind. bind requires add_activity_button and then qr_code_button, and throws with the resource
 * name of the first one missing. The constructor is private, so bind is the only way to get an
 * instance.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the actions below a training: add an activity, and show the check-in QR code.
 */
public final class ViewHolderTrainingFooterActionsBinding implements ViewBinding {
  /**
   * Private, unlike the buttons; getRoot hands it out typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareFlatButton addActivityButton;

  @NonNull
  public final BrandAwareFlatButton qrCodeButton;

  private ViewHolderTrainingFooterActionsBinding(@NonNull LinearLayout rootView, @NonNull BrandAwareFlatButton addActivityButton, @NonNull BrandAwareFlatButton qrCodeButton) {
    this.rootView = rootView;
    this.addActivityButton = addActivityButton;
    this.qrCodeButton = qrCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTrainingFooterActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTrainingFooterActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated layout itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.view_holder_training_footer_actions, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderTrainingFooterActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.add_activity_button;
      BrandAwareFlatButton addActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButton == null) {
        break missingId;
      }

      // Checked only after add_activity_button is found, so if both buttons are missing the error
      // names add_activity_button.
      id = R.id.qr_code_button;
      BrandAwareFlatButton qrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeButton == null) {
        break missingId;
      }

      // The root cast comes after both lookups. A root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      return new ViewHolderTrainingFooterActionsBinding((LinearLayout) rootView, addActivityButton, qrCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
