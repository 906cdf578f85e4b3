package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds a LinearLayout that holds a ViewPager2 for weeks. It has no inflate method, so both views
 * must be supplied by the caller.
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
}
