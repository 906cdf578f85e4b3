/*
 * Handles clicks both on a history row and on its remove button, and the constructor's argument
 * order selects which one. A row click opens the diary at a date chosen from the item's end date.
 * A remove click stores the item on the presenter and shows the presenter's delete options as a
 * dialog, then passes the chosen index back to it.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view

import android.view.View

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem

class WorkoutHistoryItemClickListener : View.OnClickListener {

    // 0 shows the delete options of the item, 1 opens the diary.
    val mode: Int
    val item: WorkoutHistoryItem
    val viewHolder: WorkoutHistoryItemViewHolder

    /**
     * With the item first, mode is 1 and a click opens the diary.
     */
    constructor(item: WorkoutHistoryItem, viewHolder: WorkoutHistoryItemViewHolder) {
        mode = 1
        this.item = item
        this.viewHolder = viewHolder
    }

    /**
     * With the view holder first, mode is 0 and a click shows the delete options.
     */
    constructor(viewHolder: WorkoutHistoryItemViewHolder, item: WorkoutHistoryItem) {
        mode = 0
        this.viewHolder = viewHolder
        this.item = item
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> onRemoveClick()
            else -> openDiary()
        }
    }

    private fun onRemoveClick() {
        // Relies on bind having given the holder a non-null listener.
        val presenter = viewHolder.listener!!.activity.presenter
        val optionNameResIds = ArrayList<Int>()
        for (option in presenter.deleteOptions) {
            optionNameResIds.add(option.nameResId)
        }
        // The item is stored before the dialog opens, so the chosen option applies to this item.
        presenter.itemToDelete = item
        val activity = presenter.view
        val optionNames = ArrayList<String>()
        for (nameResId in optionNameResIds) {
            optionNames.add(activity.resources.getString(nameResId))
        }
        // The tapped option's index goes to the presenter, which deletes the stored item.
        activity.dialogFactory.getOptionsDialog(optionNames, { _, which -> presenter.onDeleteOptionClicked(which) }, null).show()
    }

    private fun openDiary() {
        // A workout that ended before today opens at its start date; one ending today or later
        // opens at now.
        val date = if (item.endDate.isBefore(Timestamp.now().withTime(0, 0, 0))) {
            item.startDate
        } else Timestamp.now()
        viewHolder.navigator.openDiary(date, null)
    }
}
