/*
 * A RecyclerView adapter that shows a list of ListItem rows, where each row's viewType selects a
 * ViewTypeDelegateAdapter from the subclass's SparseArray. That delegate creates and binds the
 * holder, and each item's uniqueId serves as its stable id. Replacing the list refreshes the whole
 * view, and recycled holders that implement LifecycleBoundViewHolder are released.
 */
package velrato.android.common.presentation.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Suppress("LeakingThis")
abstract class MultiViewTypeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Renaming the setter on the JVM avoids a signature clash with setItems(List), because both
     * erase to setItems(List).
     */
    @set:JvmName("assignItems")
    var items: MutableList<ListItem> = ArrayList()
        set(value) {
            field = value
            // Any assignment redraws every row, because no diff is computed.
            notifyDataSetChanged()
        }

    abstract fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter>

    init {
        // Stable ids come from ListItem.uniqueId, so every item in the list needs a distinct
        // uniqueId.
        setHasStableIds(true)
    }

    fun getItem(position: Int): ListItem {
        return items[position]
    }

    fun setItems(items: List<ListItem>) {
        // A mutable list is stored by reference, not copied (a read-only one is copied). Changing the
        // caller's list afterwards bypasses notifyDataSetChanged.
        this.items = items as? MutableList<ListItem> ?: ArrayList(items)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long = getItem(position).uniqueId

    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If no delegate is registered for the view type, the holder is left unbound without any
        // error.
        getDelegateAdapters().get(getItemViewType(position))?.onBindViewHolder(holder, getItem(position))
    }

    /**
     * If no delegate is registered for viewType, the null result makes this cast throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = getDelegateAdapters().get(viewType)?.onCreateViewHolder(parent) as RecyclerView.ViewHolder

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is LifecycleBoundViewHolder) {
            // The holder's own resources are released before RecyclerView's default recycle
            // handling runs.
            holder.recycle()
        }

        super.onViewRecycled(holder)
    }
}
