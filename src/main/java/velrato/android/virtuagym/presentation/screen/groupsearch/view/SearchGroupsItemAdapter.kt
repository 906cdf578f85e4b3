/*
 * A RecyclerView adapter that shows group search items as rows with an image and a title. Each
 * view holder injects an image loader and the search bus when it is created. Binding sets the
 * image, the title and a click listener that publishes the item on the bus's
 * searchGroupsItemClicks channel. The row count follows the public items list.
 */
package velrato.android.virtuagym.presentation.screen.groupsearch.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.groupsearch.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.groupsearch.model.SearchGroupsItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderSearchGroupItemBinding
import javax.inject.Inject

class SearchGroupsItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changes to this list only appear on screen after a notify call on the adapter. The adapter
     * makes no such call itself.
     */
    var items = ArrayList<SearchGroupsItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val itemHolder = holder as ViewHolder
        val item = items[position]
        itemHolder.item = item

        val binding = itemHolder.binding

        // A null or empty URL shows the placeholder drawable without calling the loader. Otherwise
        // a centre-cropped thumbnail is loaded, with the same placeholder shown while loading and
        // on error.
        if (item.imageUrl.isNullOrEmpty()) {
            val defaultDrawable =
                ContextCompat.getDrawable(itemHolder.itemView.context, R.drawable.placeholder_group_small)
            binding.image.setImageDrawable(defaultDrawable)
        } else {
            itemHolder.imageLoader.loadThumb(item.imageUrl, ImageQualityPath.SEARCH_GROUPS_ITEM_120_120).centerCrop().setErrorResource(
                R.drawable.placeholder_group_small).setPlaceholderResource(R.drawable.placeholder_group_small).into(binding.image)
        }

        binding.title.text = item.name

        // The listener is replaced on every bind and captures this bind's item, so a recycled row
        // publishes the item it currently shows.
        itemHolder.itemView.setOnClickListener {
            itemHolder.searchGroupsBus.publish(SearchGroupsBus.searchGroupsItemClicks, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewHolderSearchGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ViewHolderSearchGroupItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var searchGroupsBus: SearchGroupsBus

        lateinit var item: SearchGroupsItem

        init {
            // Injection runs once when each holder is created, not on every bind, and uses the
            // row's root view to find its component.
            val baseComponent = Injector.getViewComponent(binding.root)
            baseComponent.injectSearchGroupsItemViewHolder(this)
        }
    }
}
