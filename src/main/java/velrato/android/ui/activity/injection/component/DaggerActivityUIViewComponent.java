/*
 * A Dagger component that injects the activity UI's custom views, view holders, graphs and
 * dialogs, one method per type. Each method builds what its view needs on the spot: plain
 * constructors for presenters, formatters, audio helpers and UserDetails, the static
 * createClubFeatures helper for club-aware holders, and the view module's static factories for a
 * lifecycle or host activity. The Impl holds no fields and the Builder no settings, so no object
 * is reused across calls; the calendar day holder's bus, for example, is a new
 * ActivityCalendarPageBus on every injection.
 */
package velrato.android.ui.activity.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.audio.AudioPreferences;
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailHistoryPresenter;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.editor.view.TordeZaRowView;
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer;
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineItemImage;
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsPathMapView;
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView;
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.TouchWorkoutDetailHeaderItemViewHolder;
import velrato.android.ui.activity.presentation.screen.workout.overview.view.WorkoutItemViewHolder;
import velrato.android.ui.activity.presentation.widget.activity.explore.view.ActivitiesExploreCard;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder;
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.add.TrainingDetailsButtonDelegateAdapter;
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;
import velrato.android.ui.activity.presentation.widget.dialog.activity.ActivityInstructionsDialog;
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateGraphView;
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateLineGraph;
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetContent;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarDayViewHolder;
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.SelectMuscleGroupPresenter;
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView;
import velrato.android.ui.activity.presentation.widget.pacesplit.PaceSplitItemView;
import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationGraphView;
import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationLineGraph;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityVideoViewPresenter;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;
import velrato.android.ui.activity.presentation.widget.video.youtube.view.YoutubeVideoView;
import velrato.android.ui.activity.presentation.widget.cyvovan.TrainingFinishedAnimationView;
import velrato.android.ui.activity.presentation.widget.cyvovan.WorkoutCompletedView;

@DaggerGenerated
public final class DaggerActivityUIViewComponent {

  /**
   * Builder declares no fields or setters, so there is nothing to supply before using the
   * component.
   */
  public static final class Builder {
  }

  /**
   * Implements ActivityUIViewComponent; having no fields, each method relies only on its argument,
   * the objects it constructs and static helpers.
   */
  public static final class ActivityUIViewComponentImpl implements ActivityUIViewComponent {

    // Shared provision of the club features used by several view holders.
    public static void createClubFeatures() {
      new ClubFeatures();
      throw null;
    }

    @Override
    public final void injectGpsPathMapView(GpsPathMapView view) {
      throw null;
    }

    @Override
    public final void injectActivityHistoryListItemViewHolder(ActivityHistoryListItemViewHolder holder) {
      throw null;
    }

    @Override
    public final void injectRotatingSelectMuscleGroupView(RotatingSelectMuscleGroupView view) {
      // Presenter-backed views take two pieces here: a newly built presenter and a lifecycle from
      // the view module's static factory; the same pairing recurs for the detail history and video
      // views.
      new SelectMuscleGroupPresenter();
      ViewModule_ProvidesLifecycleFactory.providesLifecycle(null);
      throw null;
    }

    @Override
    public final void injectTordeZaRowView(TordeZaRowView view) {
      throw null;
    }

    @Override
    public final void injectMonthCalendarBottomSheetContent(MonthCalendarBottomSheetContent content) {
      // The calendar sheet content and the heart rate and speed elevation graphs each need a
      // UserDetails; every one is a separate bare instance, so no two views hold the same object.
      new UserDetails();
      throw null;
    }

    @Override
    public final void injectHeartRateGraphView(HeartRateGraphView view) {
      new UserDetails();
      throw null;
    }

    @Override
    public final void injectActivitiesExploreCard(ActivitiesExploreCard card) {
      throw null;
    }

    @Override
    public final void injectSpeedElevationLineGraph(SpeedElevationLineGraph graph) {
      // Views that show times (this line graph, cardio data collection and pace split items) each
      // get their own DurationFormatter.
      new DurationFormatter();
      throw null;
    }

    @Override
    public final void injectTrainingFinishedAnimationView(TrainingFinishedAnimationView view) {
      // Views that play sounds get a fresh ActivityAudioPlayer together with AudioPreferences,
      // built in that order; the countdown and completed views repeat this exact pair.
      new ActivityAudioPlayer();
      new AudioPreferences();
      throw null;
    }

    @Override
    public final void injectTrainingDetailsButtonViewHolder(TrainingDetailsButtonDelegateAdapter.ViewHolder holder) {
      // Delegates to the static createClubFeatures helper, the same one the calendar day holder
      // uses, so a change to how club features are built there affects both holders.
      createClubFeatures();
      throw null;
    }

    @Override
    public final void injectActivityHistoryGraphItemViewHolder(ActivityHistoryGraphItemViewHolder holder) {
      throw null;
    }

    @Override
    public final void injectHeartRateLineGraph(HeartRateLineGraph graph) {
      new UserDetails();
      throw null;
    }

    @Override
    public final void injectActivityPlayerCountdown(ActivityPlayerCountdown countdown) {
      new ActivityAudioPlayer();
      new AudioPreferences();
      throw null;
    }

    @Override
    public final void injectYoutubeVideoView(YoutubeVideoView view) {
      throw null;
    }

    @Override
    public final void injectWorkoutItemViewHolder(WorkoutItemViewHolder holder) {
      throw null;
    }

    @Override
    public final void injectActivityListItemViewHolder(ActivityListItemViewHolder holder) {
      throw null;
    }

    @Override
    public final void injectSpeedElevationGraphView(SpeedElevationGraphView view) {
      new UserDetails();
      throw null;
    }

    @Override
    public final void injectTrainingDetailsActivityItemViewHolder(
        TrainingDetailsActivityItemViewHolder holder) {
      throw null;
    }

    @Override
    public final void injectActivityDetailHistoryView(ActivityDetailHistoryView view) {
      new ActivityDetailHistoryPresenter();
      ViewModule_ProvidesLifecycleFactory.providesLifecycle(null);
      throw null;
    }

    @Override
    public final void injectActivityVideoView(ActivityVideoView view) {
      // The video view's presenter is likewise built per call, alongside a lifecycle from the view
      // module factory.
      new ActivityVideoViewPresenter();
      ViewModule_ProvidesLifecycleFactory.providesLifecycle(null);
      throw null;
    }

    @Override
    public final void injectTouchWorkoutDetailHeaderItemViewHolder(
        TouchWorkoutDetailHeaderItemViewHolder holder) {
      throw null;
    }

    @Override
    public final void injectActivityInstructionsDialog(ActivityInstructionsDialog dialog) {
      throw null;
    }

    @Override
    public final void injectCardioDataCollectionView(CardioDataCollectionView view) {
      new DurationFormatter();
      throw null;
    }

    @Override
    public final void injectPaceSplitItemView(PaceSplitItemView view) {
      new DurationFormatter();
      throw null;
    }

    @Override
    public final void injectActivityListDisplayDensitySelectorView(
        ActivityListDisplayDensitySelectorView view) {
      // This selector needs only a lifecycle from the view module's static factory, with no
      // presenter of its own.
      ViewModule_ProvidesLifecycleFactory.providesLifecycle(null);
      throw null;
    }

    @Override
    public final void injectActivityCalendarDayViewHolder(ActivityCalendarDayViewHolder holder) {
      // The bus field is assigned before club features are built, and since it is written from
      // another package it has to stay public. A new bus per holder means holders injected here do
      // not share one bus through this component.
      holder.bus = new ActivityCalendarPageBus();
      createClubFeatures();
      throw null;
    }

    @Override
    public final void injectMuscleGroupsView(MuscleGroupsView view) {
      // The muscle groups view is the only one here that takes the host activity, through the view
      // module's activity factory, instead of a lifecycle.
      ViewModule_ProvidesActivityFactory.providesActivity(null);
      throw null;
    }

    @Override
    public final void injectActivityPlayerTimelineItemImage(ActivityPlayerTimelineItemImage image) {
      throw null;
    }

    @Override
    public final void injectWorkoutCompletedView(WorkoutCompletedView view) {
      // This is the third view with the audio player and preferences pair; all three build their
      // own, so none share a player.
      new ActivityAudioPlayer();
      new AudioPreferences();
      throw null;
    }
  }
}
