package velrato.android.virtuagym.presentation.screen.search.view

import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListHeaderItem
import velrato.virtuagym.client.android.databinding.ViewHolderExploreSearchHeaderItemBinding

/**
 * View holder for a search header; the item is assigned on every bind before any click can reach
 * it.
 */
class ExploreSearchHeaderItemViewHolder(
    val binding: ViewHolderExploreSearchHeaderItemBinding,
    val listener: Listener
) : RecyclerView.ViewHolder(binding.root) {

    //region Properties
    //////////////////

    lateinit var item: ExploreSearchListHeaderItem

    //endregion

    //region Lifecycle
    ////////////////

    init {
        // Injection runs in the constructor, so members are ready before the first bind.
        Injector.getViewComponent(itemView).injectExploreSearchHeaderItemViewHolder(this)
    }

    /** The header's top action was tapped; the listener decides what the section does. */
    fun recentSearchClicked() {
        listener.onHeaderActionClicked(item)
    }

    //endregion

    interface Listener {
        /** Does nothing unless the screen gives the headers an action. */
        fun onHeaderActionClicked(item: ExploreSearchListHeaderItem) {}
    }
}
