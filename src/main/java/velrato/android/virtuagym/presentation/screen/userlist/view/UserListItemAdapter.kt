/*
 * Shows user entries in a RecyclerView. Each row displays a thumbnail, a name and an online dot,
 * and a tap sends the row's item to the shared user-list bus. Rows are created as
 * UserListItemViewHolder in onCreateViewHolder and filled from items in onBindViewHolder.
 */
package velrato.android.virtuagym.presentation.screen.userlist.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.virtuagym.client.android.databinding.ViewHolderUserSearchItemBinding

class UserListItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is read by position during binding. The adapter never notifies itself, so whoever
     * changes this list must call the notify methods.
     */
    var items = ArrayList<UserListItem>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UserListItemViewHolder).item = items[position]
        holder.binding.apply {
            // holder.item is read when the click happens, so a recycled row reports the item it is
            // currently bound to.
            root.setOnClickListener { holder.userListBus.click(holder.item) }
            if (!TextUtils.isEmpty(holder.item.imageId)) {
                val imageLoaderBuilder =
                    holder.imageLoader.loadThumb(holder.item.imageId, ImageQualityPath.SEARCH_GROUPS_ITEM_120_120)
                imageLoaderBuilder.centerCrop()
                imageLoaderBuilder.into(image)
            } else {
                // Clears the image so a recycled row doesn't keep the previous user's thumbnail.
                // TextUtils.isEmpty treats a null id and an empty id the same way.
                image.setImageDrawable(null)
            }
            username.text = holder.item.name
            onlineCircle.visibility = if (holder.item.isOnline) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderUserSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return UserListItemViewHolder(binding)
    }
}
