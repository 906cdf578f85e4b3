package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import androidx.core.util.Pair
import kotlinx.coroutines.CoroutineScope
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult

/**
 * The activities picked in the browser become new activities of the screen's plan instance and
 * plan day, in the day's session when there is one; the list is reloaded afterwards. The ids are
 * refreshed first, so a plan created offline gets its remote id if one is known by now.
 */
internal class TrainingDetailsPresenterAddActivitiesToPlanInstanceClosure(
    private val presenter: TrainingDetailsPresenter,
    private val selection: ActivityBrowserResult.Selection,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.refreshPlanInstanceIdsIfNeeded()
        val planInstanceIds = presenter.view.getPlanInstanceIds()
        val activities = presenter.activityMultipleSaveInteractor.saveAsNewActivitiesForPlanInstance(
            selection.activityIds,
            Pair<Long?, Long?>(planInstanceIds.first, planInstanceIds.second),
            presenter.view.getPlanDay(),
            presenter.day,
            presenter.getTrainingSessionId()
        )
        presenter.hasChanges = true
        presenter.updatePlanInstanceDuration(false)
        presenter.handleAddedActivities(activities)
    }
}
