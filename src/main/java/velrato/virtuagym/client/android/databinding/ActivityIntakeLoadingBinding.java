package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;

/**
 * Binds two brand-aware images and a text switcher under one root.
 */
public final class ActivityIntakeLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareImageView firstImageView;

  @NonNull
  public final BrandAwareImageView secondImageView;

  @NonNull
  public final TextSwitcher textSwitcher;

  /**
   * firstImageView and secondImageView share a type, so swapping them compiles and silently
   * exchanges the two images.
   */
  public ActivityIntakeLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareImageView firstImageView, @NonNull BrandAwareImageView secondImageView,
      @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
