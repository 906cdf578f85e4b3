package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;

/**
 * Binds the training finished animation. It holds title and subtitle texts around a brand-aware
 * image.
 */
public final class WidgetTrainingFinishedAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BrandAwareImageView animationImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * The parameter order differs from the field order. The two TextViews come first and the root
   * third. Callers must follow this order, not the field layout.
   */
  public WidgetTrainingFinishedAnimationBinding(@NonNull TextView titleText,
                                                @NonNull TextView subtitleText,
                                                @NonNull ConstraintLayout rootView,
                                                @NonNull BrandAwareImageView animationImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.animationImage = animationImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
