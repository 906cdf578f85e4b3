/*
 * Binds the pager and the bottom navigation bar of the activity_coach_home layout under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which finds both views by
 * id or throws naming the one that is absent.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_coach_home (screens1).
 */
public final class ActivityCoachHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so when both ids are missing only pager is named in the error.
   */
  @NonNull
  public final AHBottomNavigationViewPager pager;

  @NonNull
  public final BottomNavigationBar bottomNavigation;

  private ActivityCoachHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AHBottomNavigationViewPager pager,
      @NonNull BottomNavigationBar bottomNavigation) {
    this.rootView = rootView;
    this.pager = pager;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coach_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      AHBottomNavigationViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationBar bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with a
      // ClassCastException after both lookups succeed.
      return new ActivityCoachHomeBinding((ConstraintLayout) rootView, pager, bottomNavigation);
    }
    // getResourceName converts the numeric id of the missing view into its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
