/*
 * Wraps the view_holder_workout_detail_header_touch layout: a RelativeLayout root holding a
 * TabLayout and a ResizableViewPager. inflate inflates without attaching, adds the root to a
 * parent only on request, and calls bind. bind requires tab_layout and then view_pager, and throws
 * naming whichever is missing first. The two children are exposed separately, and nothing here
 * links the tabs to the pager.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import velrato.android.common.presentation.widget.resizableviewpager.ResizableViewPager;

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

  @NonNull
  public static ViewHolderWorkoutDetailHeaderTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderWorkoutDetailHeaderTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.view_holder_workout_detail_header_touch, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderWorkoutDetailHeaderTouchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Checked only after tab_layout is found, so with both missing the error names tab_layout.
      id = R.id.view_pager;
      ResizableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups pass; any other root type
      // throws ClassCastException.
      return new ViewHolderWorkoutDetailHeaderTouchBinding((RelativeLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
