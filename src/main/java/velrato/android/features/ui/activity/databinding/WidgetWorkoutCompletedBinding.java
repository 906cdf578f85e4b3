package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.blur.RealtimeBlurView;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsPathMapView;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateGraphView;
import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationGraphView;
import velrato.android.ui.activity.presentation.widget.cyvovan.TrainingFinishedAnimationView;

/**
 * Binds the workout completed screen. A ScrollView root holds cards for header, stats, muscles,
 * GPS, speed, heart rate, blur, elevation, pace, altitude and laps. The binding only keeps the
 * references and attaches no behaviour.
 */
public final class WidgetWorkoutCompletedBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TrainingFinishedAnimationView finishedAnimation;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final BrandAwareImageView logoImage;

  @NonNull
  public final TextView caloriesText;

  @NonNull
  public final BrandAwareLoader progressLoader;

  @NonNull
  public final BrandAwareTextView distanceText;

  @NonNull
  public final CardView statsCard;

  @NonNull
  public final BrandAwareTextView durationText;

  @NonNull
  public final CardView musclesCard;

  @NonNull
  public final View separatorView;

  @NonNull
  public final GpsPathMapView gpsMap;

  @NonNull
  public final CardView gpsCard;

  @NonNull
  public final CardView speedCard;

  @NonNull
  public final CardView heartRateCard;

  @NonNull
  public final HeartRateGraphView heartRateGraph;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final CardView muscleGroupsCard;

  @NonNull
  public final MuscleGroupsView muscleGroupsView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView caloriesValueText;

  @NonNull
  public final TextView durationValueText;

  @NonNull
  public final TextView distanceValueText;

  @NonNull
  public final TextView averageHeartRateText;

  @NonNull
  public final TextView maxHeartRateText;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final CardView blurCard;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final ConstraintLayout speedLayout;

  /**
   * This is a second ScrollView nested in the layout. It is separate from rootView, which is the
   * outer scrolling root.
   */
  @NonNull
  public final ScrollView innerScrollView;

  @NonNull
  public final CardView elevationCard;

  @NonNull
  public final TextView elevationText;

  @NonNull
  public final TextView elevationTitleText;

  @NonNull
  public final CardView paceCard;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView speedTitleText;

  @NonNull
  public final CardView speedSummaryCard;

  @NonNull
  public final TextView altitudeText;

  @NonNull
  public final TextView altitudeTitleText;

  @NonNull
  public final CardView altitudeCard;

  @NonNull
  public final TextView lapText;

  @NonNull
  public final TextView lapTitleText;

  @NonNull
  public final CardView lapCard;

  @NonNull
  public final SpeedElevationGraphView speedElevationGraph;

  @NonNull
  public final ConstraintLayout graphLayout;

  @NonNull
  public final TextView timeLabelText;

  /**
   * There are fifty-two positional parameters, many of the same type: CardView, TextView,
   * ConstraintLayout. Order alone decides which field gets which view, and a misplaced argument
   * compiles and only shows up at runtime. Adding or removing a view means changing this
   * signature, the assignments and every caller together.
   */
  public WidgetWorkoutCompletedBinding(@NonNull ScrollView rootView,
                                       @NonNull TextView titleText,
                                       @NonNull TrainingFinishedAnimationView finishedAnimation,
                                       @NonNull CardView headerCard, @NonNull ImageView iconImage,
                                       @NonNull TextView timeText,
                                       @NonNull BrandAwareImageView logoImage,
                                       @NonNull TextView caloriesText,
                                       @NonNull BrandAwareLoader progressLoader,
                                       @NonNull BrandAwareTextView distanceText,
                                       @NonNull CardView statsCard,
                                       @NonNull BrandAwareTextView durationText,
                                       @NonNull CardView musclesCard, @NonNull View separatorView,
                                       @NonNull GpsPathMapView gpsMap, @NonNull CardView gpsCard,
                                       @NonNull CardView speedCard,
                                       @NonNull CardView heartRateCard,
                                       @NonNull HeartRateGraphView heartRateGraph,
                                       @NonNull ImageButton closeButton,
                                       @NonNull ConstraintLayout contentLayout,
                                       @NonNull TextView summaryText,
                                       @NonNull ConstraintLayout detailsLayout,
                                       @NonNull CardView muscleGroupsCard,
                                       @NonNull MuscleGroupsView muscleGroupsView,
                                       @NonNull ConstraintLayout bottomLayout,
                                       @NonNull TextView caloriesValueText,
                                       @NonNull TextView durationValueText,
                                       @NonNull TextView distanceValueText,
                                       @NonNull TextView averageHeartRateText,
                                       @NonNull TextView maxHeartRateText,
                                       @NonNull RealtimeBlurView blurView,
                                       @NonNull CardView blurCard,
                                       @NonNull LinearLayout summaryLayout,
                                       @NonNull ConstraintLayout speedLayout,
                                       @NonNull ScrollView innerScrollView,
                                       @NonNull CardView elevationCard,
                                       @NonNull TextView elevationText,
                                       @NonNull TextView elevationTitleText,
                                       @NonNull CardView paceCard, @NonNull TextView speedText,
                                       @NonNull TextView speedTitleText,
                                       @NonNull CardView speedSummaryCard,
                                       @NonNull TextView altitudeText,
                                       @NonNull TextView altitudeTitleText,
                                       @NonNull CardView altitudeCard, @NonNull TextView lapText,
                                       @NonNull TextView lapTitleText, @NonNull CardView lapCard,
                                       @NonNull SpeedElevationGraphView speedElevationGraph,
                                       @NonNull ConstraintLayout graphLayout,
                                       @NonNull TextView timeLabelText) {
    // Each assignment copies a reference one to one. The fields are final, so they are set only
    // here.
    this.rootView = rootView;
    this.titleText = titleText;
    this.finishedAnimation = finishedAnimation;
    this.headerCard = headerCard;
    this.iconImage = iconImage;
    this.timeText = timeText;
    this.logoImage = logoImage;
    this.caloriesText = caloriesText;
    this.progressLoader = progressLoader;
    this.distanceText = distanceText;
    this.statsCard = statsCard;
    this.durationText = durationText;
    this.musclesCard = musclesCard;
    this.separatorView = separatorView;
    this.gpsMap = gpsMap;
    this.gpsCard = gpsCard;
    this.speedCard = speedCard;
    this.heartRateCard = heartRateCard;
    this.heartRateGraph = heartRateGraph;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.summaryText = summaryText;
    this.detailsLayout = detailsLayout;
    this.muscleGroupsCard = muscleGroupsCard;
    this.muscleGroupsView = muscleGroupsView;
    this.bottomLayout = bottomLayout;
    this.caloriesValueText = caloriesValueText;
    this.durationValueText = durationValueText;
    this.distanceValueText = distanceValueText;
    this.averageHeartRateText = averageHeartRateText;
    this.maxHeartRateText = maxHeartRateText;
    this.blurView = blurView;
    this.blurCard = blurCard;
    this.summaryLayout = summaryLayout;
    this.speedLayout = speedLayout;
    this.innerScrollView = innerScrollView;
    this.elevationCard = elevationCard;
    this.elevationText = elevationText;
    this.elevationTitleText = elevationTitleText;
    this.paceCard = paceCard;
    this.speedText = speedText;
    this.speedTitleText = speedTitleText;
    this.speedSummaryCard = speedSummaryCard;
    this.altitudeText = altitudeText;
    this.altitudeTitleText = altitudeTitleText;
    this.altitudeCard = altitudeCard;
    this.lapText = lapText;
    this.lapTitleText = lapTitleText;
    this.lapCard = lapCard;
    this.speedElevationGraph = speedElevationGraph;
    this.graphLayout = graphLayout;
    this.timeLabelText = timeLabelText;
  }

  /**
   * Returns the outer ScrollView, not innerScrollView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorkoutCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorkoutCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_workout_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorkoutCompletedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.finished_animation;
      TrainingFinishedAnimationView finishedAnimation = ViewBindings.findChildViewById(rootView, id);
      if (finishedAnimation == null) {
        break missingId;
      }

      id = R.id.header_card;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.logo_image;
      BrandAwareImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.calories_text;
      TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesText == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      BrandAwareLoader progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.distance_text;
      BrandAwareTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.stats_card;
      CardView statsCard = ViewBindings.findChildViewById(rootView, id);
      if (statsCard == null) {
        break missingId;
      }

      id = R.id.duration_text;
      BrandAwareTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.muscles_card;
      CardView musclesCard = ViewBindings.findChildViewById(rootView, id);
      if (musclesCard == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.gps_map;
      GpsPathMapView gpsMap = ViewBindings.findChildViewById(rootView, id);
      if (gpsMap == null) {
        break missingId;
      }

      id = R.id.gps_card;
      CardView gpsCard = ViewBindings.findChildViewById(rootView, id);
      if (gpsCard == null) {
        break missingId;
      }

      id = R.id.speed_card;
      CardView speedCard = ViewBindings.findChildViewById(rootView, id);
      if (speedCard == null) {
        break missingId;
      }

      id = R.id.heart_rate_card;
      CardView heartRateCard = ViewBindings.findChildViewById(rootView, id);
      if (heartRateCard == null) {
        break missingId;
      }

      id = R.id.heart_rate_graph;
      HeartRateGraphView heartRateGraph = ViewBindings.findChildViewById(rootView, id);
      if (heartRateGraph == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.muscle_groups_card;
      CardView muscleGroupsCard = ViewBindings.findChildViewById(rootView, id);
      if (muscleGroupsCard == null) {
        break missingId;
      }

      id = R.id.muscle_groups_view;
      MuscleGroupsView muscleGroupsView = ViewBindings.findChildViewById(rootView, id);
      if (muscleGroupsView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.calories_value_text;
      TextView caloriesValueText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValueText == null) {
        break missingId;
      }

      id = R.id.duration_value_text;
      TextView durationValueText = ViewBindings.findChildViewById(rootView, id);
      if (durationValueText == null) {
        break missingId;
      }

      id = R.id.distance_value_text;
      TextView distanceValueText = ViewBindings.findChildViewById(rootView, id);
      if (distanceValueText == null) {
        break missingId;
      }

      id = R.id.average_heart_rate_text;
      TextView averageHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (averageHeartRateText == null) {
        break missingId;
      }

      id = R.id.max_heart_rate_text;
      TextView maxHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (maxHeartRateText == null) {
        break missingId;
      }

      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blur_card;
      CardView blurCard = ViewBindings.findChildViewById(rootView, id);
      if (blurCard == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      ConstraintLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.inner_scroll_view;
      ScrollView innerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (innerScrollView == null) {
        break missingId;
      }

      id = R.id.elevation_card;
      CardView elevationCard = ViewBindings.findChildViewById(rootView, id);
      if (elevationCard == null) {
        break missingId;
      }

      id = R.id.elevation_text;
      TextView elevationText = ViewBindings.findChildViewById(rootView, id);
      if (elevationText == null) {
        break missingId;
      }

      id = R.id.elevation_title_text;
      TextView elevationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (elevationTitleText == null) {
        break missingId;
      }

      id = R.id.pace_card;
      CardView paceCard = ViewBindings.findChildViewById(rootView, id);
      if (paceCard == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.speed_title_text;
      TextView speedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (speedTitleText == null) {
        break missingId;
      }

      id = R.id.speed_summary_card;
      CardView speedSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (speedSummaryCard == null) {
        break missingId;
      }

      id = R.id.altitude_text;
      TextView altitudeText = ViewBindings.findChildViewById(rootView, id);
      if (altitudeText == null) {
        break missingId;
      }

      id = R.id.altitude_title_text;
      TextView altitudeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (altitudeTitleText == null) {
        break missingId;
      }

      id = R.id.altitude_card;
      CardView altitudeCard = ViewBindings.findChildViewById(rootView, id);
      if (altitudeCard == null) {
        break missingId;
      }

      id = R.id.lap_text;
      TextView lapText = ViewBindings.findChildViewById(rootView, id);
      if (lapText == null) {
        break missingId;
      }

      id = R.id.lap_title_text;
      TextView lapTitleText = ViewBindings.findChildViewById(rootView, id);
      if (lapTitleText == null) {
        break missingId;
      }

      id = R.id.lap_card;
      CardView lapCard = ViewBindings.findChildViewById(rootView, id);
      if (lapCard == null) {
        break missingId;
      }

      id = R.id.speed_elevation_graph;
      SpeedElevationGraphView speedElevationGraph = ViewBindings.findChildViewById(rootView, id);
      if (speedElevationGraph == null) {
        break missingId;
      }

      id = R.id.graph_layout;
      ConstraintLayout graphLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphLayout == null) {
        break missingId;
      }

      id = R.id.time_label_text;
      TextView timeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (timeLabelText == null) {
        break missingId;
      }

      return new WidgetWorkoutCompletedBinding((ScrollView) rootView, titleText, finishedAnimation, headerCard, iconImage, timeText, logoImage, caloriesText, progressLoader, distanceText, statsCard, durationText, musclesCard, separatorView, gpsMap, gpsCard, speedCard, heartRateCard, heartRateGraph, closeButton, contentLayout, summaryText, detailsLayout, muscleGroupsCard, muscleGroupsView, bottomLayout, caloriesValueText, durationValueText, distanceValueText, averageHeartRateText, maxHeartRateText, blurView, blurCard, summaryLayout, speedLayout, innerScrollView, elevationCard, elevationText, elevationTitleText, paceCard, speedText, speedTitleText, speedSummaryCard, altitudeText, altitudeTitleText, altitudeCard, lapText, lapTitleText, lapCard, speedElevationGraph, graphLayout, timeLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
