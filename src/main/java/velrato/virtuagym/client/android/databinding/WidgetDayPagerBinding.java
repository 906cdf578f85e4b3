/*
 * Inflates or wraps a layout with a ConstraintLayout root and a required ViewPager2 child, then
 * keeps both for callers. Each inflate path funnels into bind, which throws a NullPointerException
 * naming the resource id when the child is absent.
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
import androidx.viewpager2.widget.ViewPager2;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_day_pager (screens2): the views that its users look up.
 */
public final class WidgetDayPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 b;

  public WidgetDayPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 b) {
    this.rootView = rootView;
    this.b = b;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDayPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDayPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the returned view the inflated root rather than parent, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.widget_day_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDayPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b;
      ViewPager2 b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; binding any other root type
      // raises a ClassCastException here.
      return new WidgetDayPagerBinding((ConstraintLayout) rootView, b);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
