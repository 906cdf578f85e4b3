package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the label and the like, dislike and neutral icons used to rate a generated workout.
 */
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
   * All three icons are AppCompatImageView, so swapping like, dislike or neutral in the call still
   * compiles. Keep the argument order matched to the layout.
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
}
