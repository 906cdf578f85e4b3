/*
 * Relays a child's partial-swipe state to the group card. It stores the state in swipeInProgress,
 * which isSwipeable returns, and reports it to the listener with the linked holder rather than the
 * child's holder.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import androidx.recyclerview.widget.RecyclerView
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder

class TrainingDetailsLinkedActivitiesItemViewHolderCreateViewHolderBuilderOnItemPartialSwipeListenerClosure(
    val viewHolder: TrainingDetailsLinkedActivitiesItemViewHolder
) : TrainingDetailsActivityItemViewHolderBuilder.OnPartialSwipeListener {
    override fun onPartialSwipe(holder: RecyclerView.ViewHolder?, isInProgress: Boolean) {
        with(viewHolder) {
            swipeInProgress = isInProgress
            listeners.longClickDetailsActivity.onPartialSwipe(viewHolder, isInProgress)
        }
    }
}
