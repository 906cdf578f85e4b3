/*
 * Turns results delivered to one untyped callback into presenter actions, with a fixed integer
 * branch choosing how the value is cast and handled. Each instance holds a presenter and a branch,
 * and invoke casts the value to the type that branch expects: a Timestamp, a list of timestamps or
 * diary items, an Int or a Boolean. Branches 0 to 2 start coroutines in the presenter's scope,
 * while the rest update hasChanges, the loading flag, action mode and the view directly. A value
 * that does not match its branch throws ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivityShowAlsoAddToFutureDialogClosure
import kotlinx.coroutines.launch

/**
 * Implements (Any?) -> Unit, so one class can be passed wherever a result lambda is expected; the
 * branch is set at construction and never changes afterwards.
 */
class TrainingDetailsPresenterCallback(
    val presenter: TrainingDetailsPresenter,
    val branch: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Any branch outside 0 to 14 falls to else, which only stops the view's refresh indicator.
        when (branch) {
            0 -> {
                val it = value as Timestamp
                val selectedDate = presenter.day
                // Moving to the day already shown does nothing, so no coroutine is launched when
                // the chosen timestamp falls on presenter.day.
                if (it.isSameDay(selectedDate)) return
                presenter.coroutineScope.launch(
                    block = TrainingDetailsPresenterOnModifyModeMoveClosure1x1(presenter, it)
                )
            }
            1 -> {
                val selectedDates = value as List<Timestamp>
                // Only Activity entries of addedActivities are kept, so other kinds of added items
                // never reach the future-day copy.
                val activities = presenter.addedActivities.filterIsInstance<Activity>()
                // The !! throws if any kept activity has no local id, before the coroutine is
                // launched.
                val selectedActivities = activities.map { activity ->
                    activity.localId!!
                }
                presenter.coroutineScope.launch(
                    block = TrainingDetailsPresenterOnAlsoAddToFutureDialogOkClickedSubscriptionClosure1x1(
                        presenter,
                        selectedDates,
                        selectedActivities
                    )
                )
            }
            2 -> {
                val it = value as Timestamp
                presenter.coroutineScope.launch(
                    block = TrainingDetailsPresenterOnModifyModeDuplicateClosure1x1(presenter, it)
                )
            }
            3 -> {
                val it = value as List<ActivityDiaryDayItem>
                presenter.logActivityEvent(AnalyticsEvent.ACTION_ACTIVITY_LINK)
                presenter.exitActionMode(0L)
                // Reloads the day after the selection is cleared, so the list shows the new links
                // with no stale or duplicate entries.
                presenter.loadItems(false)
                presenter.view.resetAllItemsToDefault()
            }
            4 -> {
                val it = value as Int
                val message = presenter.view
                    .getString(R.string.confirmation_removed_activities_future_plan_days)
                presenter.view.showConfirmationMessage(message)
                // Loading is cleared only after the confirmation message has been shown.
                presenter.setLoading(false)
            }
            5 -> {
                // The day is marked changed before leaving action mode, so hasChanges is already
                // true if exitActionMode reacts to it.
                presenter.hasChanges = true
                val items = value as List<ActivityDiaryDayItem>
                presenter.logActivityDone("select")
                presenter.exitActionMode(0L)
                presenter.setLoading(false)
            }
            6 -> {
                presenter.hasChanges = true
                presenter.setLoading(false)
            }
            7 -> {
                presenter.setLoading(false)
            }
            8 -> {
                val it = value as List<ActivityDiaryDayItem>
                presenter.hasChanges = true
                presenter.exitActionMode(0L)
                presenter.setLoading(false)
            }
            9 -> {
                // Unlinking splits the linked rows, so the selection is cleared and the action mode
                // left first; the day is then reloaded so the rows come back one by one, in the
                // order the links held.
                presenter.exitActionMode(0L)
                presenter.loadItems(false)
                presenter.view.resetAllItemsToDefault()
            }
            10 -> {
                presenter.hasChanges = true
                presenter.setLoading(false)
            }
            11 -> {
                val it = value as Boolean
                // The prompt opens only when the value is true; false leaves the view untouched.
                if (it) {
                    val view = presenter.view
                    val size = presenter.addedActivities.size
                    val dialogFactory = view.dialogFactory
                    val message = view.resources
                        .getQuantityString(R.plurals.dialog_also_plan_activity_future_day, size)
                    val dialog = dialogFactory.getPromptDialogWithMessage(message)
                    // The closure holds the view and receives the answer to the yes/no prompt.
                    dialog.listener = TrainingDetailsActivityShowAlsoAddToFutureDialogClosure(view)
                    dialog.negativeText = view.resources.getString(R.string.no)
                    dialog.positiveText = view.resources.getString(R.string.yes)
                    dialog.show()
                }
            }
            12 -> {
                presenter.hasChanges = true
                // Unlike branches 5 to 8, 10 and 14, this one turns loading on, and it records the
                // change first.
                presenter.setLoading(true)
            }
            13 -> {
                presenter.setLoading(true)
            }
            14 -> {
                presenter.setLoading(false)
            }
            else -> presenter.view.stopRefreshing()
        }
    }
}
