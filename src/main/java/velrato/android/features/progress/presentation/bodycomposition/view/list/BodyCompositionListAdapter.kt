/*
 * Adapter for the body composition list: each holder gets its own freshly inflated row, and each
 * bind fills the texts from the item at that position. Hidden items lose their chevron, foreground
 * and click handling. The row root's original foreground is kept in a weak map, so a recycled row
 * can show it again when it is later bound to a visible item.
 */
package velrato.android.features.progress.presentation.bodycomposition.view.list

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItem
import velrato.androd.features.progress.databinding.FragmentBodyCompositionListItemBinding
import kotlin.LazyThreadSafetyMode
import java.util.WeakHashMap

class BodyCompositionListAdapter(
    val items: List<BodyCompositionListItem>,
    val listener: BodyCompositionListViewHolder.Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed weakly by row root view, so an entry goes away once its view is no longer referenced;
     * a row that was never hidden has no entry.
     */
    private val originalForegrounds = WeakHashMap<View, Drawable>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BodyCompositionListViewHolder

        with(items[position]) {
            bindData(holder, this)
        }
    }

    private fun bindData(
        holder: BodyCompositionListViewHolder,
        item: BodyCompositionListItem
    ) {
        // Set first, because the texts below and the click listener both read holder.item.
        holder.item = item
        with(holder.binding) {
            description.text = holder.item.description
            value.text = holder.item.valueText

            // A holder rebound to a visible item gets its chevron and original foreground back.
            if (holder.item.visible) {
                holder.binding.chevron.visibility = View.VISIBLE
                originalForegrounds[root]?.let { root.foreground = it }
                // The lambda reads holder.item when the tap happens, so it reports the item bound
                // most recently to this holder, not necessarily the one bound here.
                root.setOnClickListener { holder.listener.onItemClick(holder.item) }
            } else {
                // The null check stops a second hidden bind, whose foreground is already null,
                // from overwriting the saved drawable.
                if (root.foreground != null) originalForegrounds[root] = root.foreground
                holder.binding.chevron.setGone()
                root.foreground = null
                root.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            FragmentBodyCompositionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return BodyCompositionListViewHolder(binding, listener)
    }
}
