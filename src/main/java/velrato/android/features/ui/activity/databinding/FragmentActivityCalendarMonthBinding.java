package velrato.android.features.ui.activity.databinding;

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

}
