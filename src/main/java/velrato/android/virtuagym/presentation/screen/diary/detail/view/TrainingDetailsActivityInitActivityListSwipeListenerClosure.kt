package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsListItemSwipeTouchHelperCallback
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem

/**
 * Relays swipe events from the activity list items to the activity: a right swipe marks the row
 * done (or not done when it already is; a linked group as a whole), a left swipe starts selecting
 * with the swiped row selected.
 */
class TrainingDetailsActivityInitActivityListSwipeListenerClosure(private val activity: TrainingDetailsActivity) :
    TrainingDetailsListItemSwipeTouchHelperCallback.OnSwipeListener {

    override fun onCheck(position: Int) {
        val presenter = activity.presenter
        when (val item = activity.adapter.items.getOrNull(position)) {
            is LinkedActivitiesDiaryDayListItem -> {
                val isDone = item.items.all { it.activity?.isDone == true }
                presenter.onLinkedActivitiesDoneToggled(item, isDone, "swipe")
            }
            is ActivityDiaryDayItem -> {
                val request = if (item.activity?.isDone == true) {
                    presenter.selectInteractor.markAsNotDone(item)
                } else {
                    presenter.logActivityDone("swipe")
                    presenter.selectInteractor.markAsDone(item)
                }
                // The list reloads once the change is stored.
                presenter.subscriptions.add(request.subscribe({ presenter.loadItems(false) }, presenter.onErrorLogException))
            }
        }
    }

    override fun onActionMode(position: Int) {
        val item = activity.adapter.items.getOrNull(position) as? ActivityDiaryDayItem ?: return
        activity.presenter.enterActionMode(ActivityDiaryDayItem.ActionMode.SELECT)
        activity.presenter.selectItem(item)
    }
}
