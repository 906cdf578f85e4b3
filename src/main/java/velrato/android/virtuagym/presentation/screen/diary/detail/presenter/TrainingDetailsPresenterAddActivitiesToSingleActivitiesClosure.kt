package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult

/**
 * The activities picked in the browser become new activities on the screen's day, for the users
 * the browser chose (the member alone when it chose none), in the day's session when there is
 * one; the list is reloaded afterwards.
 */
internal class TrainingDetailsPresenterAddActivitiesToSingleActivitiesClosure(
    private val presenter: TrainingDetailsPresenter,
    private val selection: ActivityBrowserResult.Selection,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userWeights = selection.flowConfig.userWeights.ifEmpty { listOf(presenter.userDetails.effectiveWeight) }
        val activities = presenter.activityMultipleSaveInteractor.saveAsNewActivitiesOnDayForUsers(
            userWeights,
            selection.activityIds,
            presenter.day,
            presenter.getTrainingSessionId()
        )
        presenter.hasChanges = true
        presenter.handleAddedActivities(activities)
    }
}
