/*
 * Holds one search result row: its binding, the bound item and an injected image loader. Row taps
 * are forwarded to an optional listener. Injection runs in init, so imageLoader is ready before
 * the first bind.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem
import velrato.virtuagym.client.android.databinding.ViewHolderExploreSearchResultItemBinding
import javax.inject.Inject

class ExploreSearchResultItemViewHolder(
    val binding: ViewHolderExploreSearchResultItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    //region Properties
    //////////////////

    lateinit var item: ExploreSearchListResultItem

    @Inject
    lateinit var imageLoader: ImageLoader

    var listener: Listener? = null

    //endregion

    //region Lifecycle
    ////////////////

    init {
        Injector.getViewComponent(itemView).injectExploreSearchResultItemViewHolder(this)

    }

    //endregion

    fun activityClicked() {
        // With no listener set, a tap does nothing; item must already be set by a bind, or reading
        // it throws.
        listener?.onSearchResultItemClicked(item)
    }

    interface Listener {
        fun onSearchResultItemClicked(item: ExploreSearchListResultItem)
    }
}
