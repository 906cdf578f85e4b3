package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;

/**
 * Binds the activate-coach-client card. Its fields do not follow the same order as the constructor
 * parameters.
 */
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
   * The root is the third parameter here, not the first. Both text views share a type, so
   * titleText and subtitleText can be swapped by mistake without a compile error.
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
}
