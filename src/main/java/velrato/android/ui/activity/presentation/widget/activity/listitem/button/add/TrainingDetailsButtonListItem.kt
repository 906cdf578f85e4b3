/*
 * List item for the training details footer row, whose action mode decides during binding whether
 * the row is shown.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.button.add

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem

data class TrainingDetailsButtonListItem(
    var actionMode: ActivityDiaryDayItem.ActionMode = ActivityDiaryDayItem.ActionMode.DEFAULT
) : ListItem {
    /**
     * Every instance reports id 0 and view type 3.
     */
    override val uniqueId: Long
        get() = 0
    override val viewType: Int
        get() = 3
}
