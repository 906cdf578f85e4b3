/*
 * Adapts ItemTouchHelper so list items can be reordered by dragging. Only view holders
 * implementing MovableViewHolder get movement flags, and swiping is disabled. During a drag, moves
 * are forwarded to the Listener as adapter positions. At the start of a drag the holder is told
 * first and the listener second; at the end the listener is told first and the holder second. Most
 * overrides are final, so subclasses can change only the long-press behaviour.
 */
package velrato.android.common.presentation.widget.recyclerview.moveable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsListItemDragTouchHelperCallback

@StabilityInferred(parameters = 0)
open class MovableItemTouchHelperCallback(
    private val listener: Listener
) : ItemTouchHelper.Callback() {
    final override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        // A GridLayoutManager allows dragging in all four directions; other layouts allow only
        // vertical moves. The swipe flags are always 0.
        return if (viewHolder is MovableViewHolder) {
            if (recyclerView.layoutManager is GridLayoutManager) {
                makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            } else {
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            }
        } else {
            // Returning 0 flags means ItemTouchHelper never starts a drag for a holder that is not
            // movable.
            0
        }
    }

    final override fun onMove(recyclerView: RecyclerView, source: ViewHolder, target: ViewHolder): Boolean {
        val sourcePosition = source.adapterPosition
        val targetPosition = target.adapterPosition

        // The listener receives the positions exactly as read. Returning true reports the move as
        // done, and ItemTouchHelper goes on to the next target from there.
        listener.onItemMoved(sourcePosition, targetPosition)

        return true
    }

    final override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
    }

    /**
     * Swiping is off, which is why onSwiped has an empty body.
     */
    final override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    /**
     * Long-press dragging is on for this class and every subclass except
     * TrainingDetailsListItemDragTouchHelperCallback.
     */
    override fun isLongPressDragEnabled() = this !is TrainingDetailsListItemDragTouchHelperCallback

    final override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        // Because swiping is disabled, any non-idle state here is a drag. The idle call, which may
        // pass a null holder, skips straight to super.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is MovableViewHolder) {
                viewHolder.onDragStarted()

                listener.onItemSelected(viewHolder)
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * ItemTouchHelper calls this when the interaction ends. super runs first, then the listener is
     * notified before the holder resets its drag look.
     */
    final override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is MovableViewHolder) {
            listener.onDragCompleted()

            viewHolder.onDragCleared()
        }
    }

    interface Listener {
        fun onItemMoved(fromPosition: Int, toPosition: Int)
        fun onItemSelected(viewHolder: ViewHolder?)
        fun onDragCompleted()
    }
}
