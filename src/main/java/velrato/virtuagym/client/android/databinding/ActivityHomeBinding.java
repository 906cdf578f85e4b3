/*
 * Binds the activity_home layout to public final fields: a CoordinatorLayout root, a nested
 * CoordinatorLayout, a BottomAppBar, a BottomNavigationBar, a FrameLayout, a branded navigation
 * FAB and an AHBottomNavigationViewPager. The inflate overloads create the tree and hand its root
 * to bind. bind finds the six children by id and throws on the first missing one. getRoot returns
 * the outer CoordinatorLayout.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.google.android.material.bottomappbar.BottomAppBar;

import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A separate CoordinatorLayout found by R.id.coordinator_layout below the root. It is distinct
   * from rootView even though both have the same type.
   */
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
   * The parameter order differs from the field order: coordinatorLayout comes after navigationFab.
   * bind passes arguments in this order, so both must change together. Swapping rootView and
   * coordinatorLayout, which share a type, would still compile.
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

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; attaching to the parent is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order. If, say, navigation_fab is missing, id is
    // R.id.navigation_fab and coordinator_layout and view_pager are never searched.
    missingId: {
      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_bar;
      BottomNavigationBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.navigation_fab;
      BrandAwareNavigationFab navigationFab = ViewBindings.findChildViewById(rootView, id);
      if (navigationFab == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AHBottomNavigationViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must itself be a CoordinatorLayout, or the cast throws ClassCastException.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, bottomAppBar, bottomNavigationBar, frameLayout, navigationFab, coordinatorLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
