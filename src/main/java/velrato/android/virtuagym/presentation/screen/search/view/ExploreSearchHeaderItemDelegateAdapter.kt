/*
 * Binds the header rows of the explore search list. onCreateViewHolder inflates the header layout
 * and wraps it, together with the shared listener, in a view holder. onBindViewHolder stores the
 * header item on that holder, then shows or hides the holder's views. The top action is shown and
 * wired only for expandable items. The holder keeps the bound item, so a later tap reports the
 * current header to the listener.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListHeaderItem
import velrato.virtuagym.client.android.databinding.ViewHolderExploreSearchHeaderItemBinding

/**
 * This [ViewTypeDelegateAdapter] is used to combine a [ListItem] with a view.
 * In this case it's [ExploreSearchListHeaderItem] we use to create [ExploreSearchHeaderItemViewHolder]
 */
class ExploreSearchHeaderItemDelegateAdapter(val listener: ExploreSearchHeaderItemViewHolder.Listener) :
    ViewTypeDelegateAdapter {

    //region Lifecycle
    ////////////////

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The lazy value is read once just below, so inflation happens at once; inflating with
        // attachToRoot false leaves it to RecyclerView to add the view.
        val binding: ViewHolderExploreSearchHeaderItemBinding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderExploreSearchHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        return ExploreSearchHeaderItemViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts assume this delegate only receives header holders and header items; any other
        // type throws ClassCastException.
        val headerViewHolder = holder as ExploreSearchHeaderItemViewHolder
        headerViewHolder.item = item as ExploreSearchListHeaderItem
        val data = headerViewHolder.item

        val binding = headerViewHolder.binding

        if (data.expandable) {
            // The listener is set again on every bind because holders are recycled.
            binding.topActionText.setOnClickListener { headerViewHolder.recentSearchClicked() }
            binding.topActionText.setVisible()
        } else {
            binding.topActionText.setGone()
        }

        binding.title.text = data.title

        // A null subtitle and an empty one both hide the view.
        if (data.subtitle?.isNotEmpty() == true) {
            binding.subtitle.text = data.subtitle
            binding.subtitle.setVisible()
        } else {
            binding.subtitle.setGone()
        }
    }

    //endregion
}
