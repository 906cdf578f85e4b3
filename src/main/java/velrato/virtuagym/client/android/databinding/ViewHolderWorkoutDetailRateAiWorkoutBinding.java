/*
 * Binds the rate-AI-workout row layout, rooted in a ConstraintLayout, to an object holding its
 * like, dislike and neutral icons, the rating container and a label. inflate builds the row and
 * passes it to bind. bind resolves each child by id in order and builds the binding only if all of
 * them were found; otherwise it throws naming the first missing id.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderWorkoutDetailRateAiWorkoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatImageView dislikeIcon;

  @NonNull
  public final AppCompatImageView neutralIcon;

  @NonNull
  public final ConstraintLayout ratingContainer;

  @NonNull
  public final TextView label;

  /**
   * likeIcon, dislikeIcon and neutralIcon are all AppCompatImageViews, so reordering them compiles
   * but wires each rating action to the wrong icon.
   */
  public ViewHolderWorkoutDetailRateAiWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView likeIcon,
      @NonNull AppCompatImageView dislikeIcon, @NonNull AppCompatImageView neutralIcon,
      @NonNull ConstraintLayout ratingContainer, @NonNull TextView label) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.dislikeIcon = dislikeIcon;
    this.neutralIcon = neutralIcon;
    this.ratingContainer = ratingContainer;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderWorkoutDetailRateAiWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderWorkoutDetailRateAiWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below so the row root, not
    // the parent, goes to bind.
    View root = inflater.inflate(R.layout.view_holder_workout_detail_rate_ai_workout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderWorkoutDetailRateAiWorkoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child; with both neutral_icon and label missing, the
    // message names neutral_icon.
    missingId: {
      id = R.id.like_icon;
      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.dislike_icon;
      AppCompatImageView dislikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dislikeIcon == null) {
        break missingId;
      }

      id = R.id.neutral_icon;
      AppCompatImageView neutralIcon = ViewBindings.findChildViewById(rootView, id);
      if (neutralIcon == null) {
        break missingId;
      }

      id = R.id.rating_container;
      // ratingContainer is a ConstraintLayout nested under the root, separate from rootView
      // itself.
      ConstraintLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; the icon arguments must stay in
      // constructor order.
      return new ViewHolderWorkoutDetailRateAiWorkoutBinding((ConstraintLayout) rootView, likeIcon, dislikeIcon, neutralIcon, ratingContainer, label);
    }
    // Reached only via a break; getResourceName renders the id left from the failed lookup as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
