/*
 * Binds the total activity statistics widget: value texts for calories, fitness points, exercise
 * minutes and distance traveled, a distance label, a loader, an error view and the statistics
 * container. inflate is the only factory. It inflates into the statistics view passed as parent,
 * attaches only on request, then checks sixteen child IDs in order. From those it keeps eight
 * views plus the root. The binding holds nothing beyond these references.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalView;
import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetActivityTotalStatisticsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView calories;

  @NonNull
  public final NoContentView errorMessage;

  @NonNull
  public final TextView fitnessPoints;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final TextView minutesOfExercise;

  @NonNull
  public final ConstraintLayout statisticsContent;

  @NonNull
  public final TextView totalTraveled;

  @NonNull
  public final TextView totalTraveledLabel;

  public WidgetActivityTotalStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calories, @NonNull NoContentView errorMessage,
      @NonNull TextView fitnessPoints, @NonNull BrandAwareLoader loader,
      @NonNull TextView minutesOfExercise, @NonNull ConstraintLayout statisticsContent,
      @NonNull TextView totalTraveled, @NonNull TextView totalTraveledLabel) {
    this.rootView = rootView;
    this.calories = calories;
    this.errorMessage = errorMessage;
    this.fitnessPoints = fitnessPoints;
    this.loader = loader;
    this.minutesOfExercise = minutesOfExercise;
    this.statisticsContent = statisticsContent;
    this.totalTraveled = totalTraveled;
    this.totalTraveledLabel = totalTraveledLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActivityTotalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ActivityStatisticsTotalView parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater derive LayoutParams for that
    // parent; addView then attaches the view only when asked.
    View rootView = inflater.inflate(R.layout.widget_activity_total_statistics, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Look up every required child; the first missing one is reported below.
    int id;
    // Sixteen lookups in all. The icons, the labels other than the distance label, and the
    // guideline only have to exist; the binding keeps calories, errorMessage, fitnessPoints,
    // loader, minutesOfExercise, statisticsContent, totalTraveled and totalTraveledLabel.
    missingId: {
      id = R.id.calories;
      TextView calories = ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.calories_icon;
      BrandAwareImageView caloriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (caloriesIcon == null) {
        break missingId;
      }

      id = R.id.calories_label;
      TextView caloriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLabel == null) {
        break missingId;
      }

      id = R.id.error_message;
      NoContentView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.fitness_icon;
      BrandAwareImageView fitnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (fitnessIcon == null) {
        break missingId;
      }

      id = R.id.fitness_points;
      TextView fitnessPoints = ViewBindings.findChildViewById(rootView, id);
      if (fitnessPoints == null) {
        break missingId;
      }

      id = R.id.fitness_points_label;
      TextView fitnessPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (fitnessPointsLabel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.minutes_of_exercise;
      TextView minutesOfExercise = ViewBindings.findChildViewById(rootView, id);
      if (minutesOfExercise == null) {
        break missingId;
      }

      id = R.id.minutes_of_exercise_label;
      TextView minutesOfExerciseLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesOfExerciseLabel == null) {
        break missingId;
      }

      id = R.id.statistics_content;
      ConstraintLayout statisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (statisticsContent == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a ConstraintLayout passes the first
      // twelve checks and then throws ClassCastException here, before the time icon and the
      // distance views are searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.time_icon;
      BrandAwareImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.total_traveled;
      TextView totalTraveled = ViewBindings.findChildViewById(rootView, id);
      if (totalTraveled == null) {
        break missingId;
      }

      id = R.id.total_traveled_label;
      TextView totalTraveledLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalTraveledLabel == null) {
        break missingId;
      }

      id = R.id.traveled_icon;
      BrandAwareImageView traveledIcon = ViewBindings.findChildViewById(rootView, id);
      if (traveledIcon == null) {
        break missingId;
      }

      // root is rootView already cast above, so no second cast is needed.
      return new WidgetActivityTotalStatisticsBinding(root, calories,
          errorMessage, fitnessPoints, loader, minutesOfExercise, statisticsContent, totalTraveled,
          totalTraveledLabel);
    }
    // id still holds the first ID not found, and getResourceName turns it into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
