/*
 * Binds the activate coach client card layout, rooted in a ConstraintLayout, to an object holding
 * its title text, subtitle text and brand-aware image. inflate builds the tree and calls bind.
 * bind finds the subtitle, then the title, then the image, and throws naming the first missing id.
 * The constructor's parameter order differs from both the field order and the lookup order, so its
 * call in bind is the place to check when views are changed.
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

import velrato.android.common.presentation.widget.image.BrandAwareImageView;

public final class ViewActivateCoachClientCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BrandAwareImageView image;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters run title, subtitle, root, image; titleText and subtitleText are both TextViews, so
   * swapping them compiles and silently shows each text in the other view.
   */
  public ViewActivateCoachClientCardBinding(@NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull ConstraintLayout rootView, @NonNull BrandAwareImageView image) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.image = image;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivateCoachClientCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivateCoachClientCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below so the inflated root,
    // not the parent, goes to bind.
    View root = inflater.inflate(R.layout.view_activate_coach_client_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivateCoachClientCardBinding bind(@NonNull View rootView) {
    int id;
    // Subtitle is looked up before title, so if both are missing the error names subtitle_text.
    missingId: {
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.image;
      BrandAwareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, title before subtitle and root third, not the
      // order the lookups ran in.
      return new ViewActivateCoachClientCardBinding(titleText, subtitleText, (ConstraintLayout) rootView, image);
    }
    // Reached only via a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
