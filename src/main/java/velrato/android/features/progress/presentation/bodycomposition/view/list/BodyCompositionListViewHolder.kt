/*
 * Holds a row's binding, the click listener and the item last bound to the row; Listener is how a
 * tap on a row reports its item.
 */
package velrato.android.features.progress.presentation.bodycomposition.view.list

import androidx.recyclerview.widget.RecyclerView
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItem
import velrato.androd.features.progress.databinding.FragmentBodyCompositionListItemBinding

class BodyCompositionListViewHolder(
    val binding: FragmentBodyCompositionListItemBinding,
    val listener: Listener
) : RecyclerView.ViewHolder(binding.root) {

    interface Listener {
        fun onItemClick(item: BodyCompositionListItem)
    }

    /**
     * Unset until the adapter first binds this holder; reading it before then throws.
     */
    lateinit var item: BodyCompositionListItem
}
