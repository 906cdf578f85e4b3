/*
 * Inflates the activity row layout and hands it to a configurable builder that creates the view
 * holder; binding casts the holder back to the builder's view holder interface. When the builder
 * asks for fractional width, the row is sized from the parent's measured width.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.ui.activity.databinding.ViewHolderActivityListItemBinding

class ActivityListItemDelegateAdapter<Item : ActivityListItem>(
    val builder: ActivityListItemViewHolderBuilder<out Item>
) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewHolderActivityListItemBinding.inflate(inflater, parent, false)
        if (builder.fractionalWidth) {
            // The row takes 72.5% of the parent's measured width, e.g. a 1000 px parent gives 725
            // px after truncation by toInt.
            val width:Float = (parent.measuredWidth * 0.725f)
            binding.root.layoutParams.width = width.toInt()
        }
        return builder.createViewHolder(binding) as RecyclerView.ViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // The holder is assumed to come from builder.createViewHolder and the item to be of this
        // adapter's Item type; the generic cast is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        (holder as ActivityListItemViewHolderBuilder.IActivityListItemViewHolder).bind(item as Item)
    }
}
