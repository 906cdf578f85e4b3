/*
 * Binds the dialog_upgrade_membership layout to a description TextView and an ImageView. Each
 * inflate overload inflates the root and calls bind. bind checks description, then image. It
 * builds the binding only if both are present, and otherwise throws a NullPointerException naming
 * the first missing ID.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_upgrade_membership (screens2): the views that its users look up.
 */
public final class DialogUpgradeMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * The declared ImageView type is the cast bind applies to the view found under this ID.
   */
  @NonNull
  public final ImageView image;

  public DialogUpgradeMembershipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull ImageView image) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.dialog_upgrade_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeMembershipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before image, so when both are missing the message names description.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Only reached when both lookups succeed; the root must be a ConstraintLayout for the cast.
      return new DialogUpgradeMembershipBinding((ConstraintLayout) rootView, description, image);
    }
    // id holds the failing lookup's ID, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
