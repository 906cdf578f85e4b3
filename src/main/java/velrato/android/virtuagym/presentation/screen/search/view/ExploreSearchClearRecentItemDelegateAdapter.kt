/*
 * Creates and binds the clear-recent row for the search list. The listener is lateinit and is
 * passed to every holder this adapter creates, so it must be assigned before the first row is
 * created. Binding ignores the item's contents and sends clicks on the row's clear-recent text to
 * that listener.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.virtuagym.client.android.databinding.ViewHolderExploreSearchClearRecentItemBinding
import android.view.ViewGroup

class ExploreSearchClearRecentItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = lazy(LazyThreadSafetyMode.NONE) {
            // Inflated against the parent for layout params but not attached, because RecyclerView
            // attaches the row itself.
            ViewHolderExploreSearchClearRecentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return ExploreSearchClearRecentItemViewHolder(binding.value, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // The cast requires a holder created by this delegate. A holder of any other type throws
        // ClassCastException.
        with(holder as ExploreSearchClearRecentItemViewHolder) {
            binding.clearRecentText.setOnClick {
                listener.onClearRecentClicked()
            }
        }
    }

    lateinit var listener: ExploreSearchClearRecentItemViewHolder.Listener
}
