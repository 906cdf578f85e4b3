package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.google.android.material.bottomappbar.BottomAppBar;

import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab;

/**
 * The root and coordinatorLayout are both CoordinatorLayouts and are kept as separate references.
 * Code that needs the inner one must use coordinatorLayout, not getRoot().
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationBar bottomNavigationBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BrandAwareNavigationFab navigationFab;

  @NonNull
  public final AHBottomNavigationViewPager viewPager;

  /**
   * The parameter order differs from the field order: coordinatorLayout comes sixth, after
   * navigationFab. Because rootView has the same type, swapping those two arguments still
   * compiles.
   */
  public ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationBar bottomNavigationBar,
      @NonNull FrameLayout frameLayout, @NonNull BrandAwareNavigationFab navigationFab,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AHBottomNavigationViewPager viewPager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationBar = bottomNavigationBar;
    this.frameLayout = frameLayout;
    this.navigationFab = navigationFab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
