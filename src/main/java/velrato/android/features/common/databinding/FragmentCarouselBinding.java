package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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

  @NonNull
  public static FragmentCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.first_page_layout;
      RelativeLayout firstPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstPageLayout == null) {
        break missingId;
      }

      id = R.id.second_page_layout;
      RelativeLayout secondPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondPageLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      DisableableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.pager_container;
      ConstraintLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      return new FragmentCarouselBinding((ConstraintLayout) rootView, firstPageLayout, secondPageLayout, viewPager, pagerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
