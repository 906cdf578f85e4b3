package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalenderPageGridLayout;

/**
 * Binds one month page of the calendar bottom sheet.
 */
public final class FragmentCalendarMonthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CalenderPageGridLayout calendarPageGrid;

  /**
   * The grid argument is of type CalenderPageGridLayout, keeping that spelling.
   */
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

}
