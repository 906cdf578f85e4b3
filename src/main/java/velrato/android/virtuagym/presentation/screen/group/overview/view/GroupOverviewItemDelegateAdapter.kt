/*
 * Binds group overview rows in a RecyclerView by inflating the row layout, injecting the holder's
 * dependencies, then filling the title, avatar and notification badge for each item.
 * onCreateViewHolder must run before onBindViewHolder, because binding reads the binding and
 * injected fields that creation sets. Tapping a row sends its group id over the overview bus.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderGroupOverviewItemBinding
import kotlin.LazyThreadSafetyMode

class GroupOverviewItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // NONE mode is fine because the value is forced on the next line on the calling thread;
        // attachToParent is false so that RecyclerView adds the view itself.
        val itemBinding: Lazy<ViewHolderGroupOverviewItemBinding> = lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderGroupOverviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
        return GroupOverviewItemViewHolder(itemBinding.value.root).apply {
            this@apply.binding = itemBinding.value
            // Fills imageLoader and groupOverviewBus, which binding reads; a holder skipping this
            // would throw on lateinit access.
            Injector.getViewComponent(itemView).injectGroupOverviewItemViewHolder(this@apply)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as GroupOverviewItemViewHolder).apply {
            this.item = item as GroupOverviewItem

            // The listener is reset on every bind and reads this.item at click time, so a recycled
            // row reports the group it now shows.
            itemView.onClick {
                groupOverviewBus.sendSelectItemClickEvent(this.item.groupId)
            }

            with(binding) {
                groupTitle.text = this@apply.item.name

                val groupImageView: ImageView = this.groupAvatar
                val imageUrl: String? = this@apply.item.avatar
                // A null or empty avatar goes straight to the placeholder, and a failed load falls
                // back to the same one.
                if (!imageUrl.isNullOrEmpty()) {
                    imageLoader
                        .loadThumb(imageUrl, ImageQualityPath.GROUP_CARD_485_485)
                        .centerCrop()
                        .setErrorResource(R.drawable.placeholder_group)
                        .into(groupImageView)
                }
                else {
                    groupImageView.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.context, R.drawable.placeholder_group))
                }

                val notificationIndicator: ConstraintLayout = this.notificationIndicator
                // The badge count comes from the item's position field, so 3 shows "3", while
                // null, 0 or a negative value hides the badge.
                val indicatorAmount = this@apply.item.position
                if (indicatorAmount != null && indicatorAmount > 0) {
                    notificationIndicator.setVisible()
                    notificationAmount.text = indicatorAmount.toString()
                }
                else {
                    // Hiding is needed on rebind, or a recycled row would keep the previous item's
                    // badge.
                    notificationIndicator.setGone()
                }
            }
        }
    }
}
