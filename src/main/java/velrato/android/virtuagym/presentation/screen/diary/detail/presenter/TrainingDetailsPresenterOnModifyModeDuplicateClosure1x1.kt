package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.unit.Timestamp

/**
 * The selected activities are copied to the chosen date; the member is told how many were added
 * where, the action mode ends and the day is reloaded (a copy to this day shows up in the list).
 */
internal class TrainingDetailsPresenterOnModifyModeDuplicateClosure1x1(
    private val presenter: TrainingDetailsPresenter,
    private val timestamp: Timestamp,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val copiedCount = presenter.selectInteractor.getSelectedIds().size
        presenter.copySelectedActivitiesToDate(timestamp)
        presenter.logActivityEvent(AnalyticsEvent.ACTION_ACTIVITY_DUPLICATE)
        presenter.view.showConfirmationMessage(
            presenter.confirmationTextFactory.buildAddedActivitiesText(copiedCount, timestamp)
        )
        presenter.hasChanges = true
        presenter.exitActionMode(0L)
        presenter.loadItems(false)
    }
}
