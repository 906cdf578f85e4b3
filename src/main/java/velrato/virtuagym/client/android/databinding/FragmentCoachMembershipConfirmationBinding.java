/*
 * Ties an inflated fragment_coach_membership_confirmation tree to an icon image and a description
 * text under a LinearLayout root. inflate creates the tree and passes it on. bind looks up icon
 * first and then description, throwing with the name of whichever is missing first.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_coach_membership_confirmation (screens1).
 */
public final class FragmentCoachMembershipConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView description;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private FragmentCoachMembershipConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachMembershipConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachMembershipConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; whether it joins parent is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.fragment_coach_membership_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachMembershipConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // If icon is missing, the block exits with id equal to R.id.icon, and description is not
    // searched for.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout for this cast.
      return new FragmentCoachMembershipConfirmationBinding((LinearLayout) rootView, icon, description);
    }
    // getResourceName turns the failing id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
