/*
 * Runs as a suspending callback that deletes whatever the presenter's selected diary item stands
 * for, choosing a path by the item's type. Workout items go through the plan-instance interactor
 * for a single day. GPS path, activities and video workout items mark each activity the presenter
 * returns for the current item through its activity data mapper, then clear the related training
 * sessions. Each handled branch ends with the presenter's delete feedback, given the item's
 * external activity count or zero.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.extensions.forEachParallel
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryGpsPathActivityItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import kotlinx.coroutines.CoroutineScope

// Deletes the activities that belong to the presenter's selected diary item.
internal class CalendarDayPagePagePresenterDeleteAllActivitiesFromItemClosure(
    private val presenter: CalendarDayPagePagePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The item is read once into a local val so each branch can smart-cast it; a null or any
        // other item type matches no branch, so nothing is deleted and no feedback is shown.
        val item = presenter.selectedItem

        when (item) {
            is DiaryWorkoutItem -> {
                // Only the day at the item's own timestamp is targeted, unlike the all-days and
                // day-and-future closures.
                presenter.deletePlanInstanceInteractor.deletePlanInstanceFromDay(
                    item.planInstanceLocalId,
                    item.planInstanceRemoteId,
                    item.timestamp,
                    item.trainingSessionGuid
                )

                presenter.showDeleteFailedFeedback(item.amountOfExternalActivities)
            }
            is DiaryGpsPathActivityItem -> {
                // When the presenter returns null for the current item's activities, marking is
                // skipped, but the guid-based session clearing below still runs.
                presenter.getActivitiesForCurrentItem()?.let { activities ->
                    activities.forEachParallel {
                        presenter.activityDataMapper.markAsDeletedAsync(it)
                    }
                }

                item.trainingSessionGuid?.let { trainingSessionGuid ->
                    TrainingSessionInteractor.clearActivitiesByGuid(trainingSessionGuid)
                }

                // GPS path items pass zero instead of an external activity count.
                presenter.showDeleteFailedFeedback(0)
            }
            is DiaryActivitiesItem -> {
                presenter.getActivitiesForCurrentItem()?.let { activities ->
                    activities.forEachParallel {
                        presenter.activityDataMapper.markAsDeletedAsync(it)
                    }
                }

                item.trainingSessionGuid?.let { trainingSessionGuid ->
                    TrainingSessionInteractor.clearActivitiesByGuid(trainingSessionGuid)
                }

                presenter.showDeleteFailedFeedback(item.amountOfExternalActivities)
            }
            is DiaryVideoWorkoutItem -> {
                // Here the session clean-up sits inside the let, so a null activity list skips
                // both the marking and the clean-up.
                presenter.getActivitiesForCurrentItem()?.let { activities ->
                    activities.forEachParallel {
                        // Video workout activities are marked as deleted and the training session is cleared.
                        presenter.activityDataMapper.markAsDeletedAsync(it)
                    }
                    // A video workout item carries no training session guid, so its session is
                    // found through the deleted activities.
                    TrainingSessionInteractor.cleanUpTrainingSessionsByRemovedActivities(activities)
                }

                presenter.showDeleteFailedFeedback(0)
            }
        }
    }
}
