package velrato.android.features.progress.presentation.bodycomposition.view.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItem
import velrato.androd.features.progress.databinding.FragmentBodyCompositionListItemBinding
import kotlin.LazyThreadSafetyMode

/**
 * Shows a fixed list of body composition items with one row layout and no view types; clicks go to
 * the shared listener.
 */
class BodyCompositionListAdapter(
    val items: List<BodyCompositionListItem>,
    val listener: BodyCompositionListViewHolder.Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast cannot fail here.
        holder as BodyCompositionListViewHolder

        with(items[position]) {
            bindData(holder, this)
        }
    }

    private fun bindData(
        holder: BodyCompositionListViewHolder,
        item: BodyCompositionListItem
    ) {
        holder.item = item
        with(holder.binding) {
            description.text = holder.item.description
            value.text = holder.item.valueText

            // A bound row is never reset, so a holder that shows a hidden item keeps the chevron
            // gone and the click listener cleared if it is later rebound to a visible item.
            if (holder.item.visible) {
                root.setOnClickListener { holder.listener.onItemClick(holder.item) }
            } else {
                holder.binding.chevron.setGone()
                root.foreground = null
                root.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The lazy delegate is read once, right away, so the inflation happens here all the same.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            FragmentBodyCompositionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return BodyCompositionListViewHolder(binding, listener)
    }
}
