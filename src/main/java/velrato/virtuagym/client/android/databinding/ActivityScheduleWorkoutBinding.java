/*
 * Binds the workout scheduling layout: a LinearLayout root with a toolbar, start and end value
 * texts, a plan button, the workout's name, difficulty and image, a day selector and a framework
 * Spinner for the number of weeks. inflate builds the tree from R.layout.activity_schedule_workout
 * and passes its root to bind. bind checks all nine ids in order and throws on the first one
 * missing, so callers always receive a binding with every field set.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_schedule_workout (screens1).
 */
public final class ActivityScheduleWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final TextView startDateValue;

  /**
   * Named after the id R.id.end_data_value exactly as it is spelled there.
   */
  @NonNull
  public final TextView endDataValue;

  @NonNull
  public final BrandAwareRaisedButton planWorkoutButton;

  @NonNull
  public final TextView workoutName;

  @NonNull
  public final TextView workoutDifficulty;

  @NonNull
  public final ImageView workoutImage;

  @NonNull
  public final DaySelectorWidget daySelector;

  /**
   * A framework android.widget.Spinner rather than a custom widget. Any Spinner subclass under
   * this id also passes the cast in bind.
   */
  @NonNull
  public final Spinner numberOfWeeksSpinner;

  /**
   * Private, so every instance has passed bind's nine presence checks.
   */
  private ActivityScheduleWorkoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull TextView startDateValue,
      @NonNull TextView endDataValue,
      @NonNull BrandAwareRaisedButton planWorkoutButton,
      @NonNull TextView workoutName,
      @NonNull TextView workoutDifficulty,
      @NonNull ImageView workoutImage,
      @NonNull DaySelectorWidget daySelector,
      @NonNull Spinner numberOfWeeksSpinner) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.startDateValue = startDateValue;
    this.endDataValue = endDataValue;
    this.planWorkoutButton = planWorkoutButton;
    this.workoutName = workoutName;
    this.workoutDifficulty = workoutDifficulty;
    this.workoutImage = workoutImage;
    this.daySelector = daySelector;
    this.numberOfWeeksSpinner = numberOfWeeksSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, so the returned view is the layout root. It then adds the
   * root to parent only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityScheduleWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup. If a lookup returns null, the break leaves id naming that view,
   * and only the first missing id in this order is ever reported.
   */
  @NonNull
  public static ActivityScheduleWorkoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.start_date_value;
      TextView startDateValue = ViewBindings.findChildViewById(rootView, id);
      if (startDateValue == null) {
        break missingId;
      }

      id = R.id.end_data_value;
      TextView endDataValue = ViewBindings.findChildViewById(rootView, id);
      if (endDataValue == null) {
        break missingId;
      }

      id = R.id.plan_workout_button;
      BrandAwareRaisedButton planWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (planWorkoutButton == null) {
        break missingId;
      }
      id = R.id.workout_name;
      TextView workoutName = ViewBindings.findChildViewById(rootView, id);
      if (workoutName == null) {
        break missingId;
      }
      id = R.id.workout_difficulty;
      TextView workoutDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (workoutDifficulty == null) {
        break missingId;
      }
      id = R.id.workout_image;
      ImageView workoutImage = ViewBindings.findChildViewById(rootView, id);
      if (workoutImage == null) {
        break missingId;
      }
      id = R.id.day_selector;
      DaySelectorWidget daySelector = ViewBindings.findChildViewById(rootView, id);
      if (daySelector == null) {
        break missingId;
      }
      // The result is cast to Spinner at this assignment. A view of another class under this id
      // throws ClassCastException here, while an absent one takes the break.
      id = R.id.number_of_weeks_spinner;
      Spinner numberOfWeeksSpinner = ViewBindings.findChildViewById(rootView, id);
      if (numberOfWeeksSpinner == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast requires the root to be a
      // LinearLayout.
      return new ActivityScheduleWorkoutBinding((LinearLayout) rootView, toolbar, startDateValue, endDataValue, planWorkoutButton, workoutName, workoutDifficulty, workoutImage, daySelector, numberOfWeeksSpinner);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
