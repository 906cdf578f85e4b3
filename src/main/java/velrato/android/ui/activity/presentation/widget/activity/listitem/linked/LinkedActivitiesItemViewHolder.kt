/*
 * Shows a group of linked activities as a nested list inside one draggable row, optionally with a
 * selection checkbox. bind stores the group, hands it to the checkbox holder, creates the inner
 * adapter on first use and then replaces its items. A click on an inner row is mapped back to the
 * group and the row's index within it and reported to the hosting activity, reached by casting the
 * listener passed in.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.ui.activity.databinding.ViewHolderLinkedActivitiesItemBinding
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder

/**
 * ViewHolder to visualize linked activities by displaying a simplified list of them.
 */
@StabilityInferred(parameters = 0)
 open class LinkedActivitiesItemViewHolder<InnerItem : LinkableActivityListItem, Item : LinkedActivitiesListItem<out InnerItem>>(
    val binding: ViewHolderLinkedActivitiesItemBinding,
    listener: OnItemClickedListener<InnerItem, Item>,
    private val checkBoxHolder: CanSelectLinkedActivitiesItemViewHolder<InnerItem, Item>?
) : CanMoveActivityItemViewHolder(binding.root) {

    fun interface OnItemClickedListener<InnerItem : LinkableActivityListItem, Item : LinkedActivitiesListItem<out InnerItem>> {
        fun onItemClicked(item: Item, position: Int)
    }

    protected val activity = listener as BaseActivity
    val primaryColor: PrimaryColor = CommonInjector.applicationComponent.primaryColor
    val dimensionConverter: DimensionConverter = CommonInjector.applicationComponent.dimensionConverter

    /**
     * The adapter that displays the linked activities.
     */
    lateinit var adapter: ActivityListItemAdapter<ActivityListItem>

    protected lateinit var item: Item

    fun bind(item: Item) {
        this.item = item
        checkBoxHolder?.apply {
            this.item = item
            bindCheckBox()
        }

        binding.list.apply {
            // Inside apply, adapter is the RecyclerView's own adapter, which is null only on this
            // holder's first bind, so the layout manager, click forwarding and adapter are set up
            // once and reused.
            if (adapter == null) {

                layoutManager = LinearLayoutManager(itemView.context)

                // The item is read at click time, so clicks report against the currently bound
                // group; the index is -1 if the clicked item is not in it.
                val innerListener = ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityListItem> {
                    (activity as OnItemClickedListener<InnerItem, Item>).onItemClicked(
                        this@LinkedActivitiesItemViewHolder.item,
                        this@LinkedActivitiesItemViewHolder.item.items.indexOf(it as InnerItem)
                    )
                }

                this@LinkedActivitiesItemViewHolder.adapter = ActivityListItemAdapter(ActivityListItemViewHolderBuilder<ActivityListItem>().apply {
                    itemClickListener = innerListener
                })

                setAdapter(this@LinkedActivitiesItemViewHolder.adapter)
            }

            // The old count is taken before setItems so a size change can be detected; only the
            // group's ActivityListItem members are passed to the adapter.
            val adapterCount = this@LinkedActivitiesItemViewHolder.adapter.items.size
            this@LinkedActivitiesItemViewHolder.adapter.setItems(this@LinkedActivitiesItemViewHolder.item.items.filterIsInstance(ActivityListItem::class.java).toMutableList())

            // When the group size changed, e.g. from 3 to 2 items, the link container's views are
            // cleared.
            if (adapterCount != item.items.size) {
                binding.linkContainer.removeAllViews()

                // Request a new layout once the current layout pass has finished.
                post { requestLayout() }
            }
        }
    }
}
