/*
 * Marks a view holder as draggable for MovableItemTouchHelperCallback, which calls onDragStarted
 * when a drag begins and onDragCleared when it ends.
 */
package velrato.android.common.presentation.widget.recyclerview.moveable

interface MovableViewHolder {
    fun onDragStarted()
    fun onDragCleared()
}
