package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalenderPageGridLayout;

/**
 * Layout for month calendar.
 */
public final class FragmentActivityCalendarMonthBinding implements ViewBinding {

    /**
     * Root of the month calendar page, returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ActivityCalenderPageGridLayout calendarGrid;

    /**
     * Keeps the root layout and the calendar grid exactly as passed.
     */
    public FragmentActivityCalendarMonthBinding(
            @NonNull LinearLayout root,
            @NonNull ActivityCalenderPageGridLayout calendarGrid) {
        this.root = root;
        this.calendarGrid = calendarGrid;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  @NonNull
  public static FragmentActivityCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activity_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityCalendarMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.calendar_grid;
      ActivityCalenderPageGridLayout calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      return new FragmentActivityCalendarMonthBinding((LinearLayout) rootView, calendarGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
