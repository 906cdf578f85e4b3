package velrato.android.features.ui.activity.databinding;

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
}
