/*
 * Wraps the widget_welri_nex_card layout in typed fields: a profile image, a username text view
 * and two image views named pro_circle and pro_badge, under a ConstraintLayout root. Callers get
 * an instance either from inflate, which builds the tree and passes it on, or from bind on an
 * existing tree. bind requires all four ids and throws a NullPointerException naming the first one
 * it cannot find.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_welri_nex_card (screens2): the views that its users look up.
 */
public final class WidgetWelriNexCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userProfileImage;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView proCircle;

  @NonNull
  public final ImageView proBadge;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one was
   * found before this runs.
   */
  public WidgetWelriNexCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView userProfileImage, @NonNull TextView username, @NonNull ImageView proCircle, @NonNull ImageView proBadge) {
    this.rootView = rootView;
    this.userProfileImage = userProfileImage;
    this.username = username;
    this.proCircle = proCircle;
    this.proBadge = proBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWelriNexCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller owns placing
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWelriNexCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_welri_nex_card, parent, false);
    // No null check precedes addView, so attachToParent true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWelriNexCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: user_profile_image, username, pro_circle, pro_badge. If both
    // pro_circle and pro_badge are absent, only pro_circle is reported, because the block exits on
    // the first null.
    missingId: {
      id = R.id.user_profile_image;
      ImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }
      id = R.id.pro_circle;
      ImageView proCircle = ViewBindings.findChildViewById(rootView, id);
      if (proCircle == null) {
        break missingId;
      }
      id = R.id.pro_badge;
      ImageView proBadge = ViewBindings.findChildViewById(rootView, id);
      if (proBadge == null) {
        break missingId;
      }

      // All four views were found. The cast needs the bound root to be a ConstraintLayout,
      // otherwise a ClassCastException is thrown instead of a binding.
      return new WidgetWelriNexCardBinding((ConstraintLayout) rootView, userProfileImage, username, proCircle, proBadge);
    }
    // Only reached through a break, so id is the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
