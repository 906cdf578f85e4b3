package velrato.android.features.ui.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetContent;

/**
 * Layout for month calendar.
 */
public final class FragmentDiaryMonthCalendarBinding implements ViewBinding {

    /**
     * Root of the diary month calendar layout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MonthCalendarBottomSheetContent calendarContent;

    /**
     * Stores the root and the calendar content view as given.
     */
    public FragmentDiaryMonthCalendarBinding(
            @NonNull ConstraintLayout root,
            @NonNull MonthCalendarBottomSheetContent calendarContent) {
        this.root = root;
        this.calendarContent = calendarContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
