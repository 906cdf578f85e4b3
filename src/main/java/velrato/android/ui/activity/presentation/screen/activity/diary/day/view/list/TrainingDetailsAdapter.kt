/*
 * RecyclerView adapter for the training details list that dispatches by view type to delegate
 * adapters kept in a sparse array: type 1 for activity items, type 2 for linked activity groups
 * and type 3 for the button item. Each item's viewType picks the delegate that creates and binds
 * its holder. The adapter owns a mutable items list. setActionMode changes each item's mode in
 * place and then notifies every position with a change payload.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.util.SparseArray
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.add.TrainingDetailsButtonDelegateAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.add.TrainingDetailsButtonListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.TrainingDetailsLinkedActivitiesDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity

@StabilityInferred(parameters = 0)
class TrainingDetailsAdapter(
    builder: TrainingDetailsActivityItemViewHolderBuilder,
    listeners: ActivityDiaryDayLinkedActivitiesListeners<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>,
    activity: TrainingDetailsActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Assigning or editing this list sends no notification by itself; within this class only
     * setActionMode notifies.
     */
    var items = arrayListOf<ListItem>()
    val delegates = SparseArray<ViewTypeDelegateAdapter>()

    fun setActionMode(mode: ActivityDiaryDayItem.ActionMode) {
        // The loop visits every position, so each row gets notifyItemChanged, including rows of
        // types that carry no action mode.
        for ((index, item) in items.withIndex()) {
            if (item is ActivityDiaryDayItem) {
                item.actionMode = mode
            }

            if (item is LinkedActivitiesDiaryDayListItem) {
                item.actionMode = mode
                // Linked groups are forced expanded whenever any mode is set, the exit mode
                // included.
                item.isExpanded = true
            }

            if (item is TrainingDetailsButtonListItem) {
                item.actionMode = mode
            }

            // REORDER and SELECT map to their enter payloads; any other mode sends
            // EXIT_ACTION_MODE.
            val action = when (mode) {
                ActivityDiaryDayItem.ActionMode.REORDER -> ActivityDiaryDayItemChangeInfo.ChangeAction.ENTER_ACTION_MODE_REORDER
                ActivityDiaryDayItem.ActionMode.SELECT -> ActivityDiaryDayItemChangeInfo.ChangeAction.ENTER_ACTION_MODE_SELECT
                else -> ActivityDiaryDayItemChangeInfo.ChangeAction.EXIT_ACTION_MODE
            }

            notifyItemChanged(index, action)
        }
    }

    /**
     * These keys must match the viewType values that the list items report.
     */
    init {
        delegates.put(1, TrainingDetailsDelegateAdapter(builder))
        delegates.put(
            2,
            TrainingDetailsLinkedActivitiesDelegateAdapter(
                builder,
                listeners
            )
        )
        delegates.put(3, TrainingDetailsButtonDelegateAdapter(activity))
    }

    /**
     * viewType must be 1, 2 or 3. For any other key the lookup gives null, and the cast to a
     * non-null ViewHolder throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType]?.onCreateViewHolder(parent) as RecyclerView.ViewHolder

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Because of the safe call, an item whose view type has no delegate is left unbound.
        delegates[getItemViewType(position)]?.onBindViewHolder(holder, items[position])
    }
}
