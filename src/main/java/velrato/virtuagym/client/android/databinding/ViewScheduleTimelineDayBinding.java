/*
 * Binds view_schedule_timeline_day, exposing nine views under a ConstraintLayout root: a
 * FrameLayout, two ImageViews, four TextViews and two plain Views. bind looks them up in
 * declaration order and throws NullPointerException naming the first id that is absent, so a
 * binding it returns holds all nine. The ids form a plain set (day_indicator, day_name,
 * day_number, unselected_state) and a selected_ set. The code here only finds these views and does
 * not decide which set is shown.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_schedule_timeline_day (screens2): the views that its users look up.
 */
public final class ViewScheduleTimelineDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dayContainer;

  @NonNull
  public final ImageView dayIndicator;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final ImageView selectedDayIndicator;

  @NonNull
  public final TextView selectedDayName;

  @NonNull
  public final TextView selectedDayNumber;

  /**
   * Plain View fields accept any view class under selected_state and unselected_state.
   */
  @NonNull
  public final View selectedState;

  @NonNull
  public final View unselectedState;

  /**
   * A public constructor taking ten views, several of the same type. dayName, dayNumber,
   * selectedDayName and selectedDayNumber are all TextViews, so a wrong argument order compiles
   * and silently swaps them.
   */
  public ViewScheduleTimelineDayBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout dayContainer, @NonNull ImageView dayIndicator, @NonNull TextView dayName, @NonNull TextView dayNumber, @NonNull ImageView selectedDayIndicator, @NonNull TextView selectedDayName, @NonNull TextView selectedDayNumber, @NonNull View selectedState, @NonNull View unselectedState) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.dayIndicator = dayIndicator;
    this.dayName = dayName;
    this.dayNumber = dayNumber;
    this.selectedDayIndicator = selectedDayIndicator;
    this.selectedDayName = selectedDayName;
    this.selectedDayNumber = selectedDayNumber;
    this.selectedState = selectedState;
    this.unselectedState = unselectedState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleTimelineDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleTimelineDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; attach is false so bind receives the day root rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_schedule_timeline_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleTimelineDayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at its own value and jumps past construction to the error
    // below.
    missingId: {
      id = R.id.day_container;
      // findChildViewById searches only views under rootView, and the assignment casts the result,
      // so a view that is not a FrameLayout under day_container throws ClassCastException.
      FrameLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }
      id = R.id.day_indicator;
      ImageView dayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator == null) {
        break missingId;
      }
      id = R.id.day_name;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }
      id = R.id.day_number;
      TextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }
      // The selected_ lookups come after the four plain ones. For example, a layout missing both
      // day_name and selected_day_name reports day_name.
      id = R.id.selected_day_indicator;
      ImageView selectedDayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedDayIndicator == null) {
        break missingId;
      }
      id = R.id.selected_day_name;
      TextView selectedDayName = ViewBindings.findChildViewById(rootView, id);
      if (selectedDayName == null) {
        break missingId;
      }
      id = R.id.selected_day_number;
      TextView selectedDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectedDayNumber == null) {
        break missingId;
      }
      id = R.id.selected_state;
      View selectedState = ViewBindings.findChildViewById(rootView, id);
      if (selectedState == null) {
        break missingId;
      }
      id = R.id.unselected_state;
      View unselectedState = ViewBindings.findChildViewById(rootView, id);
      if (unselectedState == null) {
        break missingId;
      }

      return new ViewScheduleTimelineDayBinding((ConstraintLayout) rootView, dayContainer, dayIndicator, dayName, dayNumber, selectedDayIndicator, selectedDayName, selectedDayNumber, selectedState, unselectedState);
    }
    // Produces the "package:id/name" form of whichever id failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
