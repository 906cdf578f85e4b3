/*
 * Holds one row's binding along with the image loader and click bus it needs. Both are injected
 * from the view component found through the row's root view.
 */
package velrato.android.virtuagym.presentation.screen.userlist.view

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.virtuagym.client.android.databinding.ViewHolderUserSearchItemBinding
import javax.inject.Inject

class UserListItemViewHolder(val binding: ViewHolderUserSearchItemBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Runs during construction, so imageLoader and userListBus are set before the adapter
        // binds the row. item stays unset until onBindViewHolder assigns it, and reading it before
        // then throws.
        Injector.getViewComponent(binding.root).injectUserListItemViewHolder(this)
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var userListBus: UserListBus

    lateinit var item: UserListItem
}
