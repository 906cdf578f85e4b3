package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.viewpager.DisableableViewPager;

/**
 * Binds the carousel, with two page layouts and a view pager inside pagerContainer.
 */
public final class FragmentCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout firstPageLayout;

  @NonNull
  public final RelativeLayout secondPageLayout;

  @NonNull
  public final DisableableViewPager viewPager;

  @NonNull
  public final ConstraintLayout pagerContainer;

  /**
   * The two page layouts share a type, as do the root and pagerContainer, so order matters.
   */
  public FragmentCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout firstPageLayout, @NonNull RelativeLayout secondPageLayout,
      @NonNull DisableableViewPager viewPager, @NonNull ConstraintLayout pagerContainer) {
    this.rootView = rootView;
    this.firstPageLayout = firstPageLayout;
    this.secondPageLayout = secondPageLayout;
    this.viewPager = viewPager;
    this.pagerContainer = pagerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
