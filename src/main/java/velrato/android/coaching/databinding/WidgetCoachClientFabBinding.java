package velrato.android.coaching.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientImage;
import velrato.android.common.presentation.widget.image.RoundedImageView;

/**
 * View binding for the coach client image button, holding the rounded image and two image views,
 * all non-null.
 */
public final class WidgetCoachClientFabBinding implements ViewBinding {
  @NonNull
  public final CoachSelectedClientImage rootView;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  public WidgetCoachClientFabBinding(@NonNull CoachSelectedClientImage rootView,
      @NonNull RoundedImageView roundedImageView, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView) {
    this.rootView = rootView;
    this.roundedImageView = roundedImageView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
  }

  /**
   * Returns the CoachSelectedClientImage root, which contains the other three views held by this
   * binding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
