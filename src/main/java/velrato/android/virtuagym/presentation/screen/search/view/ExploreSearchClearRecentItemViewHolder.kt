/*
 * Keeps the clear-recent row's binding and click listener as public properties so the delegate
 * adapter can reach both when it binds the row.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import androidx.recyclerview.widget.RecyclerView
import velrato.virtuagym.client.android.databinding.ViewHolderExploreSearchClearRecentItemBinding

class ExploreSearchClearRecentItemViewHolder(
    val binding: ViewHolderExploreSearchClearRecentItemBinding,
    val listener: Listener
) : RecyclerView.ViewHolder(binding.root) {

    interface Listener {
        fun onClearRecentClicked()
    }
}
