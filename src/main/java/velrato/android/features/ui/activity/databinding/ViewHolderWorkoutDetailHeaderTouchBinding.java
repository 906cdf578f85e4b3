package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import velrato.android.common.presentation.widget.resizableviewpager.ResizableViewPager;

/**
 * Pairs a TabLayout with a ResizableViewPager. Callers are expected to link the two, because this
 * binding does not connect them.
 */
public final class ViewHolderWorkoutDetailHeaderTouchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ResizableViewPager viewPager;

  public ViewHolderWorkoutDetailHeaderTouchBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ResizableViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
