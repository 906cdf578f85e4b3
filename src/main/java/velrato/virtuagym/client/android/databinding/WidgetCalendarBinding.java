/*
 * Exposes the two pager views of a layout whose root is a ConstraintLayout. Both inflate overloads
 * end in bind. bind resolves day_pager first and week_pager second, then builds the binding from
 * the root and both children. If either child is missing, no binding is built and an exception
 * names the first id that failed. The instance holds no state beyond these final references.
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
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarDayPager;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_calendar (screens2): the views that its users look up.
 */
public final class WidgetCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarDayPager dayPager;

  @NonNull
  public final WeekPager weekPager;

  public WidgetCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarDayPager dayPager, @NonNull WeekPager weekPager) {
    this.rootView = rootView;
    this.dayPager = dayPager;
    this.weekPager = weekPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, while a given parent still shapes its
    // LayoutParams. attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.widget_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break reports the right one. For example, if
    // day_pager is found but week_pager is not, id is R.id.week_pager and the message ends with
    // its full resource name, such as package:id/week_pager.
    missingId: {
      id = R.id.day_pager;
      CalendarDayPager dayPager = ViewBindings.findChildViewById(rootView, id);
      if (dayPager == null) {
        break missingId;
      }
      id = R.id.week_pager;
      WeekPager weekPager = ViewBindings.findChildViewById(rootView, id);
      if (weekPager == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException after both children were found.
      return new WidgetCalendarBinding((ConstraintLayout) rootView, dayPager, weekPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
