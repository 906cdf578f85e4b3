/*
 * Turns a long press on any child activity into selection of the whole linked group. The pressed
 * child is not passed on; this.item is the holder's group item.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder

class TrainingDetailsLinkedActivitiesItemViewHolderCreateViewHolderBuilderOnItemLongClickedListenerClosure(
    val viewHolder: TrainingDetailsLinkedActivitiesItemViewHolder
) : TrainingDetailsActivityItemViewHolderBuilder.OnLongClickedListener {
    override fun onLongClicked(item: ActivityDiaryDayItem) = with(viewHolder) { listeners.groupDetailsActivity.startSelectLinkedActivity(item = this.item) }
}
