/*
 * Binds the workout completed layout, a ScrollView root whose descendants include text values,
 * card containers, graph and map views, a blur view, a loader and several overlays, and exposes
 * each as a public final field. The inflate overloads inflate the layout and pass its root to
 * bind, which looks up every child by id in one fixed order and calls the constructor only when
 * all were found. On the first miss it throws NullPointerException with that id's resource name,
 * so no partly filled binding is built. Field order, constructor parameter order and lookup order
 * all match.
 */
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

public final class WidgetWorkoutCompletedBinding implements ViewBinding {
  /**
   * The ScrollView bind received; screenScrollView is looked up by id from this view.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Set from duration_value, the first lookup in bind, so a layout missing it reports
   * duration_value regardless of any other missing views.
   */
  @NonNull
  public final TextView durationValue;

  /**
   * Must be a TrainingFinishedAnimationView or subclass; the typed assignment in bind throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final TrainingFinishedAnimationView finishedAnimation;

  /**
   * Bound as CardView from layout_top_info_card; like every CardView field here it is a plain
   * reference, and visibility or content is left to the caller.
   */
  @NonNull
  public final CardView layoutTopInfoCard;

  /**
   * An ImageView, not a button type, under fitpoints_promotion_action; click handling must be
   * attached by the caller.
   */
  @NonNull
  public final ImageView fitpointsPromotionAction;

  /**
   * kcalBurned and durationValue are plain TextView; their text is set by callers, never by the
   * binding.
   */
  @NonNull
  public final TextView kcalBurned;

  /**
   * BrandAwareImageView under fitpoints_icon, checked by type at the assignment in bind.
   */
  @NonNull
  public final BrandAwareImageView fitpointsIcon;

  /**
   * paceCaloriesResult is looked up among the fitpoints views, so bind's order does not group the
   * pace views together.
   */
  @NonNull
  public final TextView paceCaloriesResult;

  /**
   * The fitpoints loader is a BrandAwareLoader; bind stores it without changing its visibility.
   */
  @NonNull
  public final BrandAwareLoader fitpointsLoader;

  /**
   * fitpointsLabel and fitpointsValue are both BrandAwareTextView, so swapping them in a
   * constructor call compiles and binds the wrong view to each name.
   */
  @NonNull
  public final BrandAwareTextView fitpointsLabel;

  /**
   * gpsStatsCard is looked up before the map views; with gps_stats_card found and gps_map_view
   * absent, the exception names gps_map_view unless gps_map_click_overlay, searched just before
   * it, is also absent.
   */
  @NonNull
  public final CardView gpsStatsCard;

  @NonNull
  public final BrandAwareTextView fitpointsValue;

  @NonNull
  public final CardView muscleManCard;

  /**
   * A plain View, so any view class is accepted under gps_map_click_overlay.
   */
  @NonNull
  public final View gpsMapClickOverlay;

  /**
   * Typed GpsPathMapView; a view of another class under gps_map_view makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final GpsPathMapView gpsMapView;

  @NonNull
  public final CardView gpsMapCard;

  @NonNull
  public final CardView speedElevationGraphCard;

  /**
   * heartRateGraphCard precedes heartRateGraphView in lookup order, so if both are missing the
   * card's id is reported.
   */
  @NonNull
  public final CardView heartRateGraphCard;

  /**
   * HeartRateGraphView must be that class or a subclass for the typed assignment in bind to pass.
   */
  @NonNull
  public final HeartRateGraphView heartRateGraphView;

  /**
   * Typed ImageButton; an ImageView that is not an ImageButton under hide_promotion_button fails
   * the typed assignment in bind.
   */
  @NonNull
  public final ImageButton hidePromotionButton;

  /**
   * infoCardGrid, splitDataContainer, heartRateEmptyState, noNetworkOverlay and
   * paceSplitProOverlay are all ConstraintLayout, so any of them can be passed in another's
   * constructor slot without a compile error.
   */
  @NonNull
  public final ConstraintLayout infoCardGrid;

  @NonNull
  public final TextView paceDistanceResult;

  /**
   * splitDataContainer is found separately from paceSplitList and paceSplitCard, each by its own
   * id.
   */
  @NonNull
  public final ConstraintLayout splitDataContainer;

  /**
   * fitpointsCard is looked up after most fitpoints text views, so the message names a missing
   * fitpoints_icon before a missing fitpoints_card.
   */
  @NonNull
  public final CardView fitpointsCard;

  /**
   * MuscleGroupsView is type-checked at its assignment in bind, like the other custom view fields.
   */
  @NonNull
  public final MuscleGroupsView muscleManWidget;

  /**
   * heart_rate_empty_state is found after heart_rate_graph_view, so a missing graph view is
   * reported first.
   */
  @NonNull
  public final ConstraintLayout heartRateEmptyState;

  @NonNull
  public final TextView paceDurationResult;

  @NonNull
  public final TextView paceSpeedAverageResult;

  /**
   * paceSpeedAverageResult and paceSpeedAverageSubtitle are adjacent TextView slots; swapping them
   * compiles and shows text in the wrong view.
   */
  @NonNull
  public final TextView paceSpeedAverageSubtitle;

  /**
   * splitHeaderUnit is a TextView under split_header_unit, found independently of paceSplitList.
   */
  @NonNull
  public final TextView splitHeaderUnit;

  /**
   * The card 1 title is searched well before single_info_card1 itself, so with both missing the
   * message names single_info_card1_title.
   */
  @NonNull
  public final TextView singleInfoCard1Title;

  /**
   * A RealtimeBlurView must sit under pace_split_blur_view or the typed assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RealtimeBlurView paceSplitBlurView;

  /**
   * paceSplitCard, paceSplitList and paceSplitProOverlay are looked up at separate points in bind,
   * the overlay second to last.
   */
  @NonNull
  public final CardView paceSplitCard;

  /**
   * Held as LinearLayout, a ViewGroup, so rows can be added to or removed from it by callers; the
   * binding itself adds none.
   */
  @NonNull
  public final LinearLayout paceSplitList;

  /**
   * ConstraintLayout under no_network_overlay; like the other overlays it is only found, never
   * shown or hidden, by this binding.
   */
  @NonNull
  public final ConstraintLayout noNetworkOverlay;

  /**
   * Looked up by id from rootView, which is itself a ScrollView; both slots share a type, so the
   * constructor cannot catch them being swapped.
   */
  @NonNull
  public final ScrollView screenScrollView;

  /**
   * singleInfoCard4 is searched before cards 1, 2 and 3, so if card 1 and card 4 are both missing
   * the message names single_info_card4.
   */
  @NonNull
  public final CardView singleInfoCard4;

  /**
   * Card subtitles and titles interleave with the cards in lookup order, so with card 2 and its
   * subtitle both missing, the subtitle, searched first, is reported.
   */
  @NonNull
  public final TextView singleInfoCard1Subtitle;

  @NonNull
  public final TextView singleInfoCard2Title;

  /**
   * fitpointsPromotionCard comes well after fitpointsPromotionAction, the fourth lookup, so the
   * action's id is reported first when both are absent.
   */
  @NonNull
  public final CardView fitpointsPromotionCard;

  @NonNull
  public final TextView singleInfoCard2Subtitle;

  @NonNull
  public final TextView singleInfoCard3Title;

  @NonNull
  public final CardView singleInfoCard1;

  @NonNull
  public final TextView singleInfoCard3Subtitle;

  @NonNull
  public final TextView singleInfoCard4Title;

  @NonNull
  public final CardView singleInfoCard2;

  @NonNull
  public final TextView singleInfoCard4Subtitle;

  /**
   * fitpointsError and fitpointsErrorLabel are plain TextView, unlike the BrandAwareTextView label
   * and value.
   */
  @NonNull
  public final TextView fitpointsError;

  @NonNull
  public final CardView singleInfoCard3;

  /**
   * Looked up long after speedElevationGraphCard, so a missing card is reported before a missing
   * graph.
   */
  @NonNull
  public final SpeedElevationGraphView speedElevationGraphView;

  @NonNull
  public final ConstraintLayout paceSplitProOverlay;

  /**
   * Last lookup in bind; it is reported only when every earlier view was found.
   */
  @NonNull
  public final TextView fitpointsErrorLabel;

  /**
   * Parameters follow field order; many share a type (TextView, CardView, ConstraintLayout), so a
   * new view must go in the same position in the fields, this list, the assignments, the lookups
   * and the return call, or views end up in the wrong fields without a compile error.
   */
  public WidgetWorkoutCompletedBinding(@NonNull ScrollView rootView,
                                       @NonNull TextView durationValue,
                                       @NonNull TrainingFinishedAnimationView finishedAnimation,
                                       @NonNull CardView layoutTopInfoCard, @NonNull ImageView fitpointsPromotionAction,
                                       @NonNull TextView kcalBurned,
                                       @NonNull BrandAwareImageView fitpointsIcon,
                                       @NonNull TextView paceCaloriesResult,
                                       @NonNull BrandAwareLoader fitpointsLoader,
                                       @NonNull BrandAwareTextView fitpointsLabel,
                                       @NonNull CardView gpsStatsCard,
                                       @NonNull BrandAwareTextView fitpointsValue,
                                       @NonNull CardView muscleManCard, @NonNull View gpsMapClickOverlay,
                                       @NonNull GpsPathMapView gpsMapView, @NonNull CardView gpsMapCard,
                                       @NonNull CardView speedElevationGraphCard,
                                       @NonNull CardView heartRateGraphCard,
                                       @NonNull HeartRateGraphView heartRateGraphView,
                                       @NonNull ImageButton hidePromotionButton,
                                       @NonNull ConstraintLayout infoCardGrid,
                                       @NonNull TextView paceDistanceResult,
                                       @NonNull ConstraintLayout splitDataContainer,
                                       @NonNull CardView fitpointsCard,
                                       @NonNull MuscleGroupsView muscleManWidget,
                                       @NonNull ConstraintLayout heartRateEmptyState,
                                       @NonNull TextView paceDurationResult,
                                       @NonNull TextView paceSpeedAverageResult,
                                       @NonNull TextView paceSpeedAverageSubtitle,
                                       @NonNull TextView splitHeaderUnit,
                                       @NonNull TextView singleInfoCard1Title,
                                       @NonNull RealtimeBlurView paceSplitBlurView,
                                       @NonNull CardView paceSplitCard,
                                       @NonNull LinearLayout paceSplitList,
                                       @NonNull ConstraintLayout noNetworkOverlay,
                                       @NonNull ScrollView screenScrollView,
                                       @NonNull CardView singleInfoCard4,
                                       @NonNull TextView singleInfoCard1Subtitle,
                                       @NonNull TextView singleInfoCard2Title,
                                       @NonNull CardView fitpointsPromotionCard, @NonNull TextView singleInfoCard2Subtitle,
                                       @NonNull TextView singleInfoCard3Title,
                                       @NonNull CardView singleInfoCard1,
                                       @NonNull TextView singleInfoCard3Subtitle,
                                       @NonNull TextView singleInfoCard4Title,
                                       @NonNull CardView singleInfoCard2, @NonNull TextView singleInfoCard4Subtitle,
                                       @NonNull TextView fitpointsError, @NonNull CardView singleInfoCard3,
                                       @NonNull SpeedElevationGraphView speedElevationGraphView,
                                       @NonNull ConstraintLayout paceSplitProOverlay,
                                       @NonNull TextView fitpointsErrorLabel) {
    this.rootView = rootView;
    this.durationValue = durationValue;
    this.finishedAnimation = finishedAnimation;
    this.layoutTopInfoCard = layoutTopInfoCard;
    this.fitpointsPromotionAction = fitpointsPromotionAction;
    this.kcalBurned = kcalBurned;
    this.fitpointsIcon = fitpointsIcon;
    this.paceCaloriesResult = paceCaloriesResult;
    this.fitpointsLoader = fitpointsLoader;
    this.fitpointsLabel = fitpointsLabel;
    this.gpsStatsCard = gpsStatsCard;
    this.fitpointsValue = fitpointsValue;
    this.muscleManCard = muscleManCard;
    this.gpsMapClickOverlay = gpsMapClickOverlay;
    this.gpsMapView = gpsMapView;
    this.gpsMapCard = gpsMapCard;
    this.speedElevationGraphCard = speedElevationGraphCard;
    this.heartRateGraphCard = heartRateGraphCard;
    this.heartRateGraphView = heartRateGraphView;
    this.hidePromotionButton = hidePromotionButton;
    this.infoCardGrid = infoCardGrid;
    this.paceDistanceResult = paceDistanceResult;
    this.splitDataContainer = splitDataContainer;
    this.fitpointsCard = fitpointsCard;
    this.muscleManWidget = muscleManWidget;
    this.heartRateEmptyState = heartRateEmptyState;
    this.paceDurationResult = paceDurationResult;
    this.paceSpeedAverageResult = paceSpeedAverageResult;
    this.paceSpeedAverageSubtitle = paceSpeedAverageSubtitle;
    this.splitHeaderUnit = splitHeaderUnit;
    this.singleInfoCard1Title = singleInfoCard1Title;
    this.paceSplitBlurView = paceSplitBlurView;
    this.paceSplitCard = paceSplitCard;
    this.paceSplitList = paceSplitList;
    this.noNetworkOverlay = noNetworkOverlay;
    this.screenScrollView = screenScrollView;
    this.singleInfoCard4 = singleInfoCard4;
    this.singleInfoCard1Subtitle = singleInfoCard1Subtitle;
    this.singleInfoCard2Title = singleInfoCard2Title;
    this.fitpointsPromotionCard = fitpointsPromotionCard;
    this.singleInfoCard2Subtitle = singleInfoCard2Subtitle;
    this.singleInfoCard3Title = singleInfoCard3Title;
    this.singleInfoCard1 = singleInfoCard1;
    this.singleInfoCard3Subtitle = singleInfoCard3Subtitle;
    this.singleInfoCard4Title = singleInfoCard4Title;
    this.singleInfoCard2 = singleInfoCard2;
    this.singleInfoCard4Subtitle = singleInfoCard4Subtitle;
    this.fitpointsError = fitpointsError;
    this.singleInfoCard3 = singleInfoCard3;
    this.speedElevationGraphView = speedElevationGraphView;
    this.paceSplitProOverlay = paceSplitProOverlay;
    this.fitpointsErrorLabel = fitpointsErrorLabel;
  }

  /**
   * Returns the outer ScrollView, not screenScrollView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    // Returns the field set in the constructor, whose type is ScrollView even though the declared
    // return type is View; callers wanting ScrollView methods read the public rootView field.
    return rootView;
  }

  @NonNull
  public static WidgetWorkoutCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorkoutCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot false keeps the returned view the layout's
    // own root, which bind casts to ScrollView.
    View root = inflater.inflate(R.layout.widget_workout_completed, parent, false);
    // attachToParent true needs a non-null parent for addView.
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
    // One id variable serves all lookups: each step writes the next id before searching, so the
    // break leaves the failing one behind for the message.
    missingId: {
      // duration_value is first; the lookups then follow the field order down to
      // fitpoints_error_label.
      id = R.id.duration_value;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.finished_animation;
      TrainingFinishedAnimationView finishedAnimation = ViewBindings.findChildViewById(rootView, id);
      if (finishedAnimation == null) {
        break missingId;
      }

      id = R.id.layout_top_info_card;
      CardView layoutTopInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopInfoCard == null) {
        break missingId;
      }

      id = R.id.fitpoints_promotion_action;
      ImageView fitpointsPromotionAction = ViewBindings.findChildViewById(rootView, id);
      if (fitpointsPromotionAction == null) {
        break missingId;
      }

      id = R.id.kcal_burned;
      TextView kcalBurned = ViewBindings.findChildViewById(rootView, id);
      if (kcalBurned == null) {
        break missingId;
      }

      id = R.id.fitpoints_icon;
      BrandAwareImageView fitpointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (fitpointsIcon == null) {
        break missingId;
      }

      id = R.id.pace_calories_result;
      TextView paceCaloriesResult = ViewBindings.findChildViewById(rootView, id);
      if (paceCaloriesResult == null) {
        break missingId;
      }

      id = R.id.fitpoints_loader;
      BrandAwareLoader fitpointsLoader = ViewBindings.findChildViewById(rootView, id);
      if (fitpointsLoader == null) {
        break missingId;
      }

      id = R.id.fitpoints_label;
      BrandAwareTextView fitpointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (fitpointsLabel == null) {
        break missingId;
      }

      id = R.id.gps_stats_card;
      CardView gpsStatsCard = ViewBindings.findChildViewById(rootView, id);
      if (gpsStatsCard == null) {
        break missingId;
      }

      id = R.id.fitpoints_value;
      BrandAwareTextView fitpointsValue = ViewBindings.findChildViewById(rootView, id);
      if (fitpointsValue == null) {
        break missingId;
      }

      id = R.id.muscle_man_card;
      CardView muscleManCard = ViewBindings.findChildViewById(rootView, id);
      if (muscleManCard == null) {
        break missingId;
      }

      // The click overlay is searched before gps_map_view and gps_map_card, so of the three the
      // overlay's id is reported first.
      id = R.id.gps_map_click_overlay;
      View gpsMapClickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gpsMapClickOverlay == null) {
        break missingId;
      }

      id = R.id.gps_map_view;
      GpsPathMapView gpsMapView = ViewBindings.findChildViewById(rootView, id);
      if (gpsMapView == null) {
        break missingId;
      }

      id = R.id.gps_map_card;
      CardView gpsMapCard = ViewBindings.findChildViewById(rootView, id);
      if (gpsMapCard == null) {
        break missingId;
      }

      id = R.id.speed_elevation_graph_card;
      CardView speedElevationGraphCard = ViewBindings.findChildViewById(rootView, id);
      if (speedElevationGraphCard == null) {
        break missingId;
      }

      id = R.id.heart_rate_graph_card;
      CardView heartRateGraphCard = ViewBindings.findChildViewById(rootView, id);
      if (heartRateGraphCard == null) {
        break missingId;
      }

      id = R.id.heart_rate_graph_view;
      HeartRateGraphView heartRateGraphView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateGraphView == null) {
        break missingId;
      }

      id = R.id.hide_promotion_button;
      ImageButton hidePromotionButton = ViewBindings.findChildViewById(rootView, id);
      if (hidePromotionButton == null) {
        break missingId;
      }

      id = R.id.info_card_grid;
      ConstraintLayout infoCardGrid = ViewBindings.findChildViewById(rootView, id);
      if (infoCardGrid == null) {
        break missingId;
      }

      id = R.id.pace_distance_result;
      TextView paceDistanceResult = ViewBindings.findChildViewById(rootView, id);
      if (paceDistanceResult == null) {
        break missingId;
      }

      id = R.id.split_data_container;
      ConstraintLayout splitDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitDataContainer == null) {
        break missingId;
      }

      id = R.id.fitpoints_card;
      CardView fitpointsCard = ViewBindings.findChildViewById(rootView, id);
      if (fitpointsCard == null) {
        break missingId;
      }

      // muscle_man_widget is searched after muscle_man_card, far earlier, so the card's absence is
      // reported first.
      id = R.id.muscle_man_widget;
      MuscleGroupsView muscleManWidget = ViewBindings.findChildViewById(rootView, id);
      if (muscleManWidget == null) {
        break missingId;
      }

      id = R.id.heart_rate_empty_state;
      ConstraintLayout heartRateEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (heartRateEmptyState == null) {
        break missingId;
      }

      id = R.id.pace_duration_result;
      TextView paceDurationResult = ViewBindings.findChildViewById(rootView, id);
      if (paceDurationResult == null) {
        break missingId;
      }

      id = R.id.pace_speed_average_result;
      TextView paceSpeedAverageResult = ViewBindings.findChildViewById(rootView, id);
      if (paceSpeedAverageResult == null) {
        break missingId;
      }

      id = R.id.pace_speed_average_subtitle;
      TextView paceSpeedAverageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paceSpeedAverageSubtitle == null) {
        break missingId;
      }

      id = R.id.split_header_unit;
      TextView splitHeaderUnit = ViewBindings.findChildViewById(rootView, id);
      if (splitHeaderUnit == null) {
        break missingId;
      }

      id = R.id.single_info_card1_title;
      TextView singleInfoCard1Title = ViewBindings.findChildViewById(rootView, id);
      if (singleInfoCard1Title == null) {
        break missingId;
      }

      id = R.id.pace_split_blur_view;
      RealtimeBlurView paceSplitBlurView = ViewBindings.findChildViewById(rootView, id);
      if (paceSplitBlurView == null) {
        break missingId;
      }

      id = R.id.pace_split_card;
      CardView paceSplitCard = ViewBindings.findChildViewById(rootView, id);
      if (paceSplitCard == null) {
        break missingId;
      }

      id = R.id.pace_split_list;
      LinearLayout paceSplitList = ViewBindings.findChildViewById(rootView, id);
      if (paceSplitList == null) {
        break missingId;
      }

      id = R.id.no_network_overlay;
      ConstraintLayout noNetworkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkOverlay == null) {
        break missingId;
      }

      id = R.id.screen_scroll_view;
      ScrollView screenScrollView = ViewBindings.findChildViewById(rootView, id);
      if (screenScrollView == null) {
        break missingId;
      }

      id = R.id.single_info_card4;
      CardView singleInfoCard4 = ViewBindings.findChildViewById(rootView, id);
      if (singleInfoCard4 == null) {
        break missingId;
      }

      id = R.id.single_info_card1_subtitle;
      TextView singleInfoCard1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (singleInfoCard1Subtitle == null) {
        break missingId;
      }

      id = R.id.single_info_card2_title;
      TextView singleInfoCard2Title = ViewBindings.findChildViewById(rootView, id);
      if (singleInfoCard2Title == null) {
        break missingId;
      }

      id = R.id.fitpoints_promotion_card;
      CardView fitpointsPromotionCard = ViewBindings.findChildViewById(rootView, id);
      if (fitpointsPromotionCard == null) {
        break missingId;
      }

      id = R.id.single_info_card2_subtitle;
      TextView singleInfoCard2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (singleInfoCard2Subtitle == null) {
        break missingId;
      }

      id = R.id.single_info_card3_title;
      TextView singleInfoCard3Title = ViewBindings.findChildViewById(rootView, id);
      if (singleInfoCard3Title == null) {
        break missingId;
      }

      // Card 1 is searched only after card 4, after the titles and subtitles of cards 1 and 2 and
      // after card 3's title.
      id = R.id.single_info_card1;
      CardView singleInfoCard1 = ViewBindings.findChildViewById(rootView, id);
      if (singleInfoCard1 == null) {
        break missingId;
      }

      id = R.id.single_info_card3_subtitle;
      TextView singleInfoCard3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (singleInfoCard3Subtitle == null) {
        break missingId;
      }

      id = R.id.single_info_card4_title;
      TextView singleInfoCard4Title = ViewBindings.findChildViewById(rootView, id);
      if (singleInfoCard4Title == null) {
        break missingId;
      }

      id = R.id.single_info_card2;
      CardView singleInfoCard2 = ViewBindings.findChildViewById(rootView, id);
      if (singleInfoCard2 == null) {
        break missingId;
      }

      id = R.id.single_info_card4_subtitle;
      TextView singleInfoCard4Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (singleInfoCard4Subtitle == null) {
        break missingId;
      }

      id = R.id.fitpoints_error;
      TextView fitpointsError = ViewBindings.findChildViewById(rootView, id);
      if (fitpointsError == null) {
        break missingId;
      }

      id = R.id.single_info_card3;
      CardView singleInfoCard3 = ViewBindings.findChildViewById(rootView, id);
      if (singleInfoCard3 == null) {
        break missingId;
      }

      id = R.id.speed_elevation_graph_view;
      SpeedElevationGraphView speedElevationGraphView = ViewBindings.findChildViewById(rootView, id);
      if (speedElevationGraphView == null) {
        break missingId;
      }

      // pace_split_pro_overlay is the second to last lookup, after the speed elevation graph.
      id = R.id.pace_split_pro_overlay;
      ConstraintLayout paceSplitProOverlay = ViewBindings.findChildViewById(rootView, id);
      if (paceSplitProOverlay == null) {
        break missingId;
      }

      id = R.id.fitpoints_error_label;
      TextView fitpointsErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (fitpointsErrorLabel == null) {
        break missingId;
      }

      // All children are found by now; only the ScrollView cast of the root can still throw, with
      // ClassCastException.
      return new WidgetWorkoutCompletedBinding((ScrollView) rootView, durationValue, finishedAnimation, layoutTopInfoCard, fitpointsPromotionAction, kcalBurned, fitpointsIcon, paceCaloriesResult, fitpointsLoader, fitpointsLabel, gpsStatsCard, fitpointsValue, muscleManCard, gpsMapClickOverlay, gpsMapView, gpsMapCard, speedElevationGraphCard, heartRateGraphCard, heartRateGraphView, hidePromotionButton, infoCardGrid, paceDistanceResult, splitDataContainer, fitpointsCard, muscleManWidget, heartRateEmptyState, paceDurationResult, paceSpeedAverageResult, paceSpeedAverageSubtitle, splitHeaderUnit, singleInfoCard1Title, paceSplitBlurView, paceSplitCard, paceSplitList, noNetworkOverlay, screenScrollView, singleInfoCard4, singleInfoCard1Subtitle, singleInfoCard2Title, fitpointsPromotionCard, singleInfoCard2Subtitle, singleInfoCard3Title, singleInfoCard1, singleInfoCard3Subtitle, singleInfoCard4Title, singleInfoCard2, singleInfoCard4Subtitle, fitpointsError, singleInfoCard3, speedElevationGraphView, paceSplitProOverlay, fitpointsErrorLabel);
    }
    // getResourceName gives the readable name for the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
