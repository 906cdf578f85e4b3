/*
 * Deletes the workout item's plan instance together with its activities, with no day limit,
 * through the presenter's plan-instance interactor, then calls the presenter's delete feedback
 * with the item's external activity count.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import kotlinx.coroutines.CoroutineScope

// Deletes the plan instance of the workout item on every day.
internal class CalendarDayPagePagePresenterDeletePlanFromAllDaysClosure(
    private val presenter: CalendarDayPagePagePresenter,
    private val workoutItem: DiaryWorkoutItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.deletePlanInstanceInteractor.deletePlanInstanceWithActivities(
            workoutItem.planInstanceLocalId,
            workoutItem.planInstanceRemoteId,
            workoutItem.trainingSessionGuid
        )

        // Feedback comes after the suspending delete call, so it runs only once that call has
        // returned.
        presenter.showDeleteFailedFeedback(workoutItem.amountOfExternalActivities)
    }
}
