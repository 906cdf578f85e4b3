package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;

/**
 * Binds the muscle group selector. A ViewAnimator switches between children, and the front, back
 * and detail images are separate references.
 */
public final class WidgetSelectMusclegroupsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final BrandAwareImageView frontImage;

  @NonNull
  public final BrandAwareImageView backImage;

  @NonNull
  public final BrandAwareImageView detailImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * frontImage, backImage and detailImage share one type. The order given here decides which field
   * each view lands in.
   */
  public WidgetSelectMusclegroupsBinding(@NonNull FrameLayout rootView,
                                         @NonNull ViewAnimator animator,
                                         @NonNull BrandAwareImageView frontImage,
                                         @NonNull BrandAwareImageView backImage,
                                         @NonNull BrandAwareImageView detailImage, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.animator = animator;
    this.frontImage = frontImage;
    this.backImage = backImage;
    this.detailImage = detailImage;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
