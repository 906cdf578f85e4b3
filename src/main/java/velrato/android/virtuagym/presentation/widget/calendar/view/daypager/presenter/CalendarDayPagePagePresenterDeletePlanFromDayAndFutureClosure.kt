/*
 * Deletes the workout item's plan instance from a given timestamp onwards through the presenter's
 * plan-instance interactor, then calls the presenter's delete feedback with the item's external
 * activity count.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import kotlinx.coroutines.CoroutineScope

// Deletes the plan instance of the workout item from the given day onwards.
internal class CalendarDayPagePagePresenterDeletePlanFromDayAndFutureClosure(
    private val presenter: CalendarDayPagePagePresenter,
    private val workoutItem: DiaryWorkoutItem,
    private val timestamp: Timestamp
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The start comes from the constructor's timestamp, not from the workout item, so the
        // caller picks the first day to delete.
        presenter.deletePlanInstanceInteractor.deletePlanInstanceFromDayAndFuture(
            workoutItem.planInstanceLocalId,
            workoutItem.planInstanceRemoteId,
            timestamp,
            workoutItem.trainingSessionGuid
        )

        presenter.showDeleteFailedFeedback(workoutItem.amountOfExternalActivities)
    }
}
