package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import androidx.core.util.Pair
import kotlinx.coroutines.CoroutineScope
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData

/**
 * The edited activity becomes a new activity of the screen's plan instance and plan day, in the
 * day's session when there is one; the list is reloaded afterwards.
 */
internal class TrainingDetailsPresenterAddActivityToPlanInstanceClosure(
    private val presenter: TrainingDetailsPresenter,
    private val activityEditableData: ActivityEditableData,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val planInstanceIds = presenter.view.getPlanInstanceIds()
        val activity = presenter.activityEditableDataSaveInteractor.saveAsNewActivityForPlanInstance(
            Pair<Long?, Long?>(planInstanceIds.first, planInstanceIds.second),
            presenter.view.getPlanDay(),
            activityEditableData,
            presenter.day,
            presenter.userDetails.effectiveWeight,
            presenter.getTrainingSessionId()
        )
        presenter.hasChanges = true
        presenter.updatePlanInstanceDuration(false)
        presenter.handleAddedActivities(listOfNotNull(activity))
    }
}
