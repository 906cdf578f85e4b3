/*
 * A vertical list for activity rows: a LinearLayoutManager is installed at construction, a
 * setAdapter overload takes an ActivityListItemAdapter, and drag-and-drop can be enabled through
 * an ItemTouchHelper.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.widget.recyclerview.moveable.MovableItemTouchHelperCallback

/**
 * A recyclerview implementation that uses the ActivityListItemViewHolder
 */
class ActivityListItemRecyclerView(
    context: Context?,
    attrs: AttributeSet?
) : RecyclerView(context!!, attrs) {

    /**
     * Null until setDragAndDropListener runs; it then holds the helper created there.
     */
    var itemTouchHelper: ItemTouchHelper? = null

    init {
        layoutManager = LinearLayoutManager(this.context)
    }

    fun setAdapter(adapter: ActivityListItemAdapter<*>?) {
        super.setAdapter(adapter)
    }

    fun setDragAndDropListener(dragAndDropListener: MovableItemTouchHelperCallback.Listener) {
        val callback = MovableItemTouchHelperCallback(dragAndDropListener)
        // Each call builds a new helper around the given listener and replaces the stored one.
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper!!.attachToRecyclerView(this)
    }
}
