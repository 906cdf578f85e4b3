/*
 * Dagger component in ViewScope that fills the @Inject members of custom views, view holders,
 * graphs and a dialog. InjectorActivityUI.viewComponent returns it for a given view, and each
 * method is called with an already built target.
 */
package velrato.android.ui.activity.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ViewScope
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.editor.view.TordeZaRowView
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineItemImage
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsPathMapView
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.TouchWorkoutDetailHeaderItemViewHolder
import velrato.android.ui.activity.presentation.screen.workout.overview.view.WorkoutItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.explore.view.ActivitiesExploreCard
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.add.TrainingDetailsButtonDelegateAdapter
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import velrato.android.ui.activity.presentation.widget.dialog.activity.ActivityInstructionsDialog
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateGraphView
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateLineGraph
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetContent
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarDayViewHolder
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView
import velrato.android.ui.activity.presentation.widget.pacesplit.PaceSplitItemView
import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationGraphView
import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationLineGraph
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView
import velrato.android.ui.activity.presentation.widget.video.youtube.view.YoutubeVideoView
import velrato.android.ui.activity.presentation.widget.cyvovan.TrainingFinishedAnimationView
import velrato.android.ui.activity.presentation.widget.cyvovan.WorkoutCompletedView

@Component
@ViewScope
interface ActivityUIViewComponent {
    /**
     * Dagger injects members of the declared parameter type and its superclasses only, so a
     * subclass of this view holder keeps its own extra fields empty unless it gets its own method.
     */
    fun injectActivityHistoryGraphItemViewHolder(target: ActivityHistoryGraphItemViewHolder)

    fun injectActivityPlayerCountdown(target: ActivityPlayerCountdown)

    fun injectTordeZaRowView(target: TordeZaRowView)

    fun injectActivitiesExploreCard(target: ActivitiesExploreCard)

    fun injectSpeedElevationGraphView(target: SpeedElevationGraphView)

    fun injectMonthCalendarBottomSheetContent(target: MonthCalendarBottomSheetContent)

    fun injectActivityCalendarDayViewHolder(target: ActivityCalendarDayViewHolder)

    fun injectTouchWorkoutDetailHeaderItemViewHolder(target: TouchWorkoutDetailHeaderItemViewHolder)

    /**
     * The target is the ViewHolder class nested in TrainingDetailsButtonDelegateAdapter, not the
     * adapter, so the adapter's own fields are not touched by this call.
     */
    fun injectTrainingDetailsButtonViewHolder(target: TrainingDetailsButtonDelegateAdapter.ViewHolder)

    fun injectActivityDetailHistoryView(target: ActivityDetailHistoryView)

    /**
     * Calling the same method twice on one target sets its fields again, with ViewScope-scoped
     * values reused from this component and unscoped ones newly created.
     */
    fun injectYoutubeVideoView(target: YoutubeVideoView)

    fun injectHeartRateLineGraph(target: HeartRateLineGraph)

    fun injectActivityVideoView(target: ActivityVideoView)

    fun injectActivityPlayerTimelineItemImage(target: ActivityPlayerTimelineItemImage)

    fun injectTrainingFinishedAnimationView(target: TrainingFinishedAnimationView)

    fun injectWorkoutItemViewHolder(target: WorkoutItemViewHolder)

    fun injectSpeedElevationLineGraph(target: SpeedElevationLineGraph)

    fun injectHeartRateGraphView(target: HeartRateGraphView)

    /**
     * ActivityInstructionsDialog is injected through the view component, so it only gets bindings
     * this component can build.
     */
    fun injectActivityInstructionsDialog(target: ActivityInstructionsDialog)

    fun injectGpsPathMapView(target: GpsPathMapView)

    fun injectActivityListDisplayDensitySelectorView(target: ActivityListDisplayDensitySelectorView)

    fun injectMuscleGroupsView(target: MuscleGroupsView)

    fun injectTrainingDetailsActivityItemViewHolder(target: TrainingDetailsActivityItemViewHolder)

    fun injectActivityListItemViewHolder(target: ActivityListItemViewHolder)

    fun injectActivityHistoryListItemViewHolder(target: ActivityHistoryListItemViewHolder)

    fun injectRotatingSelectMuscleGroupView(target: RotatingSelectMuscleGroupView)

    fun injectPaceSplitItemView(target: PaceSplitItemView)

    fun injectCardioDataCollectionView(target: CardioDataCollectionView)

    /**
     * As with every method here, the target's injected fields are unset until this call returns,
     * so it should run before the view first uses them.
     */
    fun injectWorkoutCompletedView(target: WorkoutCompletedView)
}
