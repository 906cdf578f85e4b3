/*
 * Runs as a coroutine body that moves the selected diary items to another day. The selection
 * interactor performs the move, the moved items are dropped from both presenter lists and from the
 * view, and a plural confirmation is shown. Session activities and the header are then refreshed.
 * Next, the source day's training session is updated on the IO dispatcher, and finally plan
 * instance ids are refreshed and habit streaks are flagged for update.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.ui.activity.extensions.flattenDiaryDayItems
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TrainingDetailsPresenterOnModifyModeMoveClosure1x1(
    private val presenter: TrainingDetailsPresenter,
    private val timestamp: Timestamp,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val interactor = presenter.selectInteractor

        // getPlanInstanceIds is called twice: first gives the plan id and second gives the week
        // index for the move.
        val planId = presenter.view.getPlanInstanceIds().first
        val weekIndex = presenter.view.getPlanInstanceIds().second
        val selection = interactor.moveSelectionToDay(timestamp, planId, weekIndex)
        presenter.logActivityEvent(AnalyticsEvent.ACTION_ACTIVITY_MOVE)
        presenter.allListItems.removeAll(selection)
        presenter.listItems.removeAll(selection)
        val movedItems = selection.flattenDiaryDayItems()
        val confirmationTextFactory = presenter.confirmationTextFactory
        val movedCount = movedItems.size
        // movedCount is passed twice, once to pick the plural form and once as a format argument.
        presenter.view.showConfirmationMessage(
            confirmationTextFactory.resourceRetriever.getQuantityString(
                R.plurals.confirmation_moved_activities,
                movedCount,
                movedCount,
                confirmationTextFactory.getDateText(timestamp),
            )
        )
        presenter.view.removeItems(selection.toMutableList())
        presenter.hasChanges = true
        presenter.exitActionMode(100L)

        if (presenter.hasChanges) {
            presenter.updateTrainingSessionActivities()
        }
        presenter.updateHeader()

        val date = timestamp.toDate()
        // Only ActivityDiaryDayItem entries add ids, so any other flattened items are left out of
        // the list sent to the session update.
        val movedIds = ArrayList(movedItems.filterIsInstance<ActivityDiaryDayItem>().map { it.diaryItemId })
        withContext(Dispatchers.IO) {
            presenter.updateTrainingSessionAfterMove(date, movedIds)
        }
        presenter.refreshPlanInstanceIdsIfNeeded()
        presenter.setHabitStreaksToBeUpdated()
    }
}
