/*
 * Binds a single ViewPager2 found by the week_pager ID under a LinearLayout root. Both inflate
 * overloads delegate to bind. bind throws naming week_pager when the view lacks it.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds a LinearLayout that holds a ViewPager2 for weeks.
 */
public final class WidgetWeekPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 weekPager;

  public WidgetWeekPagerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 weekPager) {
    this.rootView = rootView;
    this.weekPager = weekPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeekPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeekPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams for that parent;
    // addView runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_week_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeekPagerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always reports week_pager.
    missingId: {
      id = R.id.week_pager;
      ViewPager2 weekPager = ViewBindings.findChildViewById(rootView, id);
      if (weekPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the pager is found, so a root of another type throws
      // ClassCastException here.
      return new WidgetWeekPagerBinding((LinearLayout) rootView, weekPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
