package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;

/**
 * Holds the views of one workout editor image item. It has no inflate method, so the views must be
 * found elsewhere and passed to the constructor.
 */
public final class ViewHolderJalsaRelImageItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CardView container;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final View topOverlay;

  @NonNull
  public final View topOverlayLandscape;

  @NonNull
  public final ImageView image;

  /**
   * Every argument is stored as given and must be non-null to match the field annotations.
   */
  public ViewHolderJalsaRelImageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContainer, @NonNull CardView container,
      @NonNull BrandAwareLoader loader, @NonNull View topOverlay,
      @NonNull View topOverlayLandscape, @NonNull ImageView image) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.container = container;
    this.loader = loader;
    this.topOverlay = topOverlay;
    this.topOverlayLandscape = topOverlayLandscape;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
