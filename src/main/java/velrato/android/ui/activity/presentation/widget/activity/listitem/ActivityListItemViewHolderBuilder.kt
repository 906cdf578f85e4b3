package velrato.android.ui.activity.presentation.widget.activity.listitem

import androidx.viewbinding.ViewBinding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.ui.activity.databinding.ViewHolderActivityListItemBinding

/**
 * Builder class for [ActivityListItemViewHolder], if you have a [ViewTypeDelegateAdapter] you can use this class to get a different
 * configuration of options. For example: You want a card that is elevated or not, etc.
 */
open class ActivityListItemViewHolderBuilder<Item : ActivityListItem> {

    var checkable: Boolean = false
    var cardElevated: Boolean = false
    var itemClickListener: OnItemClickedListener<Item>? = null
    var activity: BaseActivity? = null
    var fractionalWidth: Boolean = false

    /**
     * The builder is cast to the ActivityListItem base type. This is unchecked, so the listeners
     * receive items typed by the base type.
     */
    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(binding: ViewBinding): IActivityListItemViewHolder {
        return ActivityListItemViewHolder(binding as ViewHolderActivityListItemBinding, this as ActivityListItemViewHolderBuilder<ActivityListItem>)
    }

    interface IActivityListItemViewHolder {
        fun bind(item: ActivityListItem)
    }

    /**
     * shouldBeChecked is the state the user asked for, and the host updates the model and rebinds.
     */
    interface OnCheckBoxChangedListener<Item : ActivityListItem> {
        fun onCheckedChanged(linkableActivity: Item, shouldBeChecked: Boolean)
    }

    fun interface OnItemClickedListener<Item : ActivityListItem> {
        fun onItemClicked(linkableActivity: Item)
    }

    /**
     * The empty companion lets other code add extension factories.
     */
    companion object
}
