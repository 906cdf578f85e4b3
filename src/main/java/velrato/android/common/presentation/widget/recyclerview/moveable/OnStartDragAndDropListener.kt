package velrato.android.common.presentation.widget.recyclerview.moveable

import androidx.recyclerview.widget.RecyclerView

/**
 * Told when the user starts dragging a row, so the list's ItemTouchHelper can take over the drag.
 */
interface OnStartDragAndDropListener {

    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
