/*
 * Inflates or wraps the header_image_default_title_layout layout and exposes its ConstraintLayout
 * root and four TextViews. The inflate overloads inflate without attaching, optionally add the
 * view to a parent, and then call bind. bind first rejects a null root with its own
 * NullPointerException, then resolves the four text views in order. The first one that cannot be
 * found is named in a NullPointerException.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout header_image_default_title_layout (screens2): the views that its users look up.
 */
public final class HeaderImageDefaultTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView kcal;

  @NonNull
  public final TextView duration;

  /**
   * Public and without checks, so views can be passed in directly, bypassing both the null check
   * and the lookups in bind.
   */
  public HeaderImageDefaultTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TextView description, @NonNull TextView kcal,
      @NonNull TextView duration) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.kcal = kcal;
    this.duration = duration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderImageDefaultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderImageDefaultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root, not the parent, which the cast in bind
    // depends on.
    View root = inflater.inflate(R.layout.header_image_default_title_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderImageDefaultTitleLayoutBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, a null root fails here with the message rootView, before any
    // lookup or resource access can fail less clearly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id;
    // Checked in the order title, description, kcal, duration. If title and description are found
    // but kcal is missing, id is left at R.id.kcal, duration is never looked up, and the exception
    // names kcal.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.kcal;
      TextView kcal = ViewBindings.findChildViewById(rootView, id);
      if (kcal == null) {
        break missingId;
      }
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new HeaderImageDefaultTitleLayoutBinding((ConstraintLayout) rootView, title, description, kcal, duration);
    }
    // Turns the failing id into its resource name; rootView is known non-null by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
