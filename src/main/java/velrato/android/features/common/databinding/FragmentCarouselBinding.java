/*
 * Binds the fragment_carousel layout: a ConstraintLayout root with a DisableableViewPager and two
 * LinearLayouts, images_holder and indicator_holder. bind requires all three, finds them in that
 * order and throws, naming the first one missing; inflate ends in bind.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.viewpager.DisableableViewPager;

public final class FragmentCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisableableViewPager pager;

  @NonNull
  public final LinearLayout imagesHolder;

  @NonNull
  public final LinearLayout indicatorHolder;

  /**
   * Private; only bind builds instances, passing views in lookup order.
   */
  private FragmentCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull DisableableViewPager pager, @NonNull LinearLayout imagesHolder, @NonNull LinearLayout indicatorHolder) {
    this.rootView = rootView;
    this.pager = pager;
    this.imagesHolder = imagesHolder;
    this.indicatorHolder = indicatorHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; the addView below attaches it and
    // requires a non-null parent when attachToParent is true.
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
      id = R.id.pager;
      // Example: if pager is present but images_holder is not, the block is left with id equal to
      // R.id.images_holder and indicator_holder is never searched, so the message names
      // package:id/images_holder.
      DisableableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.images_holder;
      // Both holders are plain LinearLayouts, so the type check cannot tell them apart; only their
      // ids decide which field each lands in.
      LinearLayout imagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (imagesHolder == null) {
        break missingId;
      }

      id = R.id.indicator_holder;
      LinearLayout indicatorHolder = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHolder == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new FragmentCarouselBinding((ConstraintLayout) rootView, pager, imagesHolder, indicatorHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
