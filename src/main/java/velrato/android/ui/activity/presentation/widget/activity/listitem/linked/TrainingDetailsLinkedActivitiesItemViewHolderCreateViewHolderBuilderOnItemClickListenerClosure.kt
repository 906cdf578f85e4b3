/*
 * Turns a click on a child activity in the nested list into a linked-activity click for the whole
 * group. The group item is passed together with the child's position inside it.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder

class TrainingDetailsLinkedActivitiesItemViewHolderCreateViewHolderBuilderOnItemClickListenerClosure(val viewHolder: TrainingDetailsLinkedActivitiesItemViewHolder) : ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityDiaryDayItem> {
    override fun onItemClicked(item: ActivityDiaryDayItem) {
        val clickedItem = item
        // indexOf compares with equals. It returns the first match, or -1 if the clicked child is
        // not in the group's current items.
        val detailsPosition = viewHolder.item.items.indexOf(clickedItem)
        with(viewHolder) {
            listeners.mainDetailsActivity.onLinkedActivityClicked(item = this.item, position = detailsPosition)
        }
    }
}
