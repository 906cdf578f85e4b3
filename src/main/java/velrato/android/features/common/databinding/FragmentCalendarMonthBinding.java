/*
 * Binds the fragment_calendar_month layout: a LinearLayout root holding one required
 * CalenderPageGridLayout. inflate passes the new root to bind, and the public constructor lets
 * callers build the binding from views found elsewhere.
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
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalenderPageGridLayout;

public final class FragmentCalendarMonthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CalenderPageGridLayout calendarPageGrid;

  public FragmentCalendarMonthBinding(@NonNull LinearLayout rootView,
      @NonNull CalenderPageGridLayout calendarPageGrid) {
    this.rootView = rootView;
    this.calendarPageGrid = calendarPageGrid;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; the manual attach needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The grid is searched among the root's descendants; if it is absent, id stays
      // R.id.calendar_page_grid and the exception names package:id/calendar_page_grid.
      id = R.id.calendar_page_grid;
      // Typed as CalenderPageGridLayout, so a view of another class under this id fails here with
      // ClassCastException.
      CalenderPageGridLayout calendarPageGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarPageGrid == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast.
      return new FragmentCalendarMonthBinding((LinearLayout) rootView, calendarPageGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
