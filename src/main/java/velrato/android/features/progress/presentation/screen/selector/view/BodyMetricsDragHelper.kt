/*
 * ItemTouchHelper callback that lets rows be dragged up or down and passes each move to its
 * listener, whose result tells the helper whether the move took place. No swipe direction is
 * allowed, so onSwiped is never needed.
 */
package velrato.android.features.progress.presentation.screen.selector.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class BodyMetricsDragHelper(private val listener: Listener) : ItemTouchHelper.Callback() {

    interface Listener {
        fun moveItem(fromPosition: Int, toPosition: Int): Boolean
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Positions are read at the moment of the move, so they match the adapter's item list as
        // it stands then.
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        return listener.moveItem(fromPosition, toPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // nothing to do here
    }

    /**
     * With long-press dragging off, a drag starts only when startDrag is called, as the item
     * delegate does when its drag icon is pressed.
     */
    override fun isLongPressDragEnabled(): Boolean = false
}
