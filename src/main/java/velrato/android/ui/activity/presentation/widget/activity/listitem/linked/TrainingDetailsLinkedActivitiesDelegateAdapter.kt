/*
 * Builds and binds the list row for a group of linked activities, which shows its sub-activities
 * in a nested RecyclerView. onCreateViewHolder inflates the row and pairs it with a checkbox
 * helper wired to the linked-activity listeners. onBindViewHolder then copies the group's action
 * mode to every sub-item and refreshes the checkbox and action views while the group is collapsed.
 * On a holder's first bind it builds the nested list's layout manager, animator, decoration and
 * adapter. On every bind it reloads that adapter with the group's current sub-items.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.features.ui.activity.databinding.ViewHolderTrainingDetailsLinkedListItemBinding
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.ActivityDiaryDayLinkedActivitiesListeners
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityDiaryDayItemAnimator
import velrato.android.virtuagym.pro.huxsport.R

/*
 * This delegate is the entry point of the presentation layer in the view holder pattern.
 * It is responsible of inflating and returning the proper layout and more importantly, the proper view holder.
 */
class TrainingDetailsLinkedActivitiesDelegateAdapter(
    val itemViewHolderBuilder: TrainingDetailsActivityItemViewHolderBuilder,
    val listeners: ActivityDiaryDayLinkedActivitiesListeners<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>
) : ViewTypeDelegateAdapter {

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches the row itself. The
     * checkbox helper wraps the binding's root view and the trainingDetailsActivity listener. The
     * holder gets the binding, the outer builder, the listeners and that helper.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val binding = ViewHolderTrainingDetailsLinkedListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val canSelectLinkedActivitiesItemViewHolder =
            CanSelectLinkedActivitiesItemViewHolder<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>(binding.rootView, listeners.trainingDetailsActivity)

        return TrainingDetailsLinkedActivitiesItemViewHolder(
            binding,
            itemViewHolderBuilder,
            listeners,
            canSelectLinkedActivitiesItemViewHolder
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts rely on this holder coming from onCreateViewHolder above and on the item
        // being a LinkedActivitiesDiaryDayListItem; any other type throws ClassCastException.
        val linkedActivitiesItemViewHolder = holder as TrainingDetailsLinkedActivitiesItemViewHolder

        linkedActivitiesItemViewHolder.item = item as LinkedActivitiesDiaryDayListItem

        // Sync item's action mode with it's sub-items
        linkedActivitiesItemViewHolder.item.items.forEach {
            // This has to run before the sub-items are copied into the nested adapter further
            // down, so that child rows render in the parent's mode.
            it.actionMode = linkedActivitiesItemViewHolder.item.actionMode
        }

        // swipeInProgress is true exactly when hasExpandedAdvancedItem returns false.
        linkedActivitiesItemViewHolder.swipeInProgress = linkedActivitiesItemViewHolder.hasExpandedAdvancedItem().not()

        // Only collapsed groups get their checkbox and action views rebound here; an expanded
        // group keeps whatever those views already show.
        if (!linkedActivitiesItemViewHolder.item.isExpanded) {
            linkedActivitiesItemViewHolder.disableChangingTransition()
            linkedActivitiesItemViewHolder.selectableViewHolder.item = linkedActivitiesItemViewHolder.item
            linkedActivitiesItemViewHolder.selectableViewHolder.bindCheckBox()

            // Any mode other than DEFAULT shows the action container. DEFAULT hides the container,
            // checkbox, icon and bottom separator together.
            if (linkedActivitiesItemViewHolder.item.actionMode != ActivityDiaryDayItem.ActionMode.DEFAULT) {
                linkedActivitiesItemViewHolder.updateActionModeViews()
                linkedActivitiesItemViewHolder.binding.actionContainer.setVisible()
            } else {
                linkedActivitiesItemViewHolder.binding.actionContainer.setGone()
                linkedActivitiesItemViewHolder.binding.checkbox.setGone()
                linkedActivitiesItemViewHolder.binding.icon.setGone()
                linkedActivitiesItemViewHolder.binding.bottomSeparator.setGone()
            }
        }

        val linkedActivitiesRecycler = linkedActivitiesItemViewHolder.binding.list
        // The adapter is null only on a holder's first bind, so this setup runs once per holder
        // and the decoration is never added twice when the row is recycled.
        if (linkedActivitiesRecycler.adapter == null) {
            val layoutManager =
                LinearLayoutManager(linkedActivitiesItemViewHolder.itemView.context)
            linkedActivitiesRecycler.layoutManager = layoutManager
            linkedActivitiesRecycler.itemAnimator = ActivityDiaryDayItemAnimator()

            // The listener closures capture this holder, so child events reach the row that built
            // them. The last argument takes hasExpandedAdvancedItem as it is at this first bind,
            // and later binds do not update it.
            val viewHolderBuilder =
                TrainingDetailsActivityItemViewHolderBuilder(
                    TrainingDetailsLinkedActivitiesItemViewHolderCreateViewHolderBuilderOnItemLongClickedListenerClosure(linkedActivitiesItemViewHolder),
                    TrainingDetailsLinkedActivitiesItemViewHolderCreateViewHolderBuilderOnItemThumbnailClickedListenerClosure(linkedActivitiesItemViewHolder),
                    null,
                    linkedActivitiesItemViewHolder.viewHolderBuilder.detailsActivity,
                    TrainingDetailsLinkedActivitiesItemViewHolderCreateViewHolderBuilderOnItemPartialSwipeListenerClosure(linkedActivitiesItemViewHolder),
                    linkedActivitiesItemViewHolder.hasExpandedAdvancedItem()
                ).also {
                    it.itemClickListener = TrainingDetailsLinkedActivitiesItemViewHolderCreateViewHolderBuilderOnItemClickListenerClosure(linkedActivitiesItemViewHolder)
                }

            linkedActivitiesItemViewHolder.adapter = TrainingDetailsAdapter(
                viewHolderBuilder,
                linkedActivitiesItemViewHolder.listeners,
                null
            )

            val spacing = linkedActivitiesItemViewHolder.itemView.resources.getDimensionPixelSize(R.dimen.content_spacing)
            // The decoration receives the negated content_spacing dimension, so 16px becomes -16.
            linkedActivitiesRecycler.addItemDecoration(VerticalSpaceItemDecoration(-spacing, false))
            linkedActivitiesRecycler.adapter = linkedActivitiesItemViewHolder.adapter
        }

        // Copying into a new ArrayList gives the adapter its own list rather than the item's.
        // notifyDataSetChanged then redraws every child row on each bind.
        linkedActivitiesItemViewHolder.adapter!!.items =
            ArrayList<ListItem>(linkedActivitiesItemViewHolder.item.items)
        linkedActivitiesItemViewHolder.adapter!!.notifyDataSetChanged()
    }
}
