/*
 * Binds the diary month calendar layout, a ConstraintLayout root that must contain a
 * MonthCalendarBottomSheetContent. inflate loads R.layout.fragment_diary_month_calendar and bind
 * looks up the calendar content. bind either returns the binding or throws with the missing id's
 * resource name.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetContent;

/**
 * Layout for month calendar.
 */
public final class FragmentDiaryMonthCalendarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Found below root under R.id.calendar_content; it is never the root itself.
     */
    @NonNull
    public final MonthCalendarBottomSheetContent calendarContent;

    /**
     * Public and without checks, unlike bind, which guarantees that both views exist.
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

  @NonNull
  public static FragmentDiaryMonthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryMonthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies the parent's layout params while keeping
    // the returned view as the layout root.
    View root = inflater.inflate(R.layout.fragment_diary_month_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryMonthCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.calendar_content;
      MonthCalendarBottomSheetContent calendarContent = ViewBindings.findChildViewById(rootView, id);
      if (calendarContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentDiaryMonthCalendarBinding((ConstraintLayout) rootView, calendarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
