package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData

/**
 * The edited activity becomes a new activity on the screen's day, in the day's session when there
 * is one; the list is reloaded afterwards.
 */
internal class TrainingDetailsPresenterAddActivityToSingleActivitiesClosure(
    private val presenter: TrainingDetailsPresenter,
    private val activityEditableData: ActivityEditableData,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = presenter.activityEditableDataSaveInteractor.saveAsNewActivityOnDay(
            activityEditableData,
            presenter.day,
            presenter.userDetails.effectiveWeight,
            presenter.getTrainingSessionId()
        )
        presenter.hasChanges = true
        presenter.handleAddedActivities(listOfNotNull(activity))
    }
}
