/*
 * Creates and binds linked-activities rows for a list with several view types. For each row, the
 * code inflates one binding and builds a CanSelectLinkedActivitiesItemViewHolder on its root with
 * otherActivity. It then wraps both in a JalsaRelLinkedActivitiesItemViewHolder built with
 * activity. Binding casts the holder and the item, then calls bind on the holder.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.ui.activity.databinding.ViewHolderLinkedActivitiesItemBinding
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesJalsaRelListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelActivityItem

/**
 * activity goes to the row holder, while otherActivity goes only to the selection helper.
 */
class JalsaRelLinkedActivitiesDelegateAdapter(
    val activity: JalsaRelActivity,
    val otherActivity: JalsaRelActivity,
) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderLinkedActivitiesItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        }

        // The selection helper works on the row's own root view, so its selection updates change
        // the same views the row shows.
        val selectableHolderVh = CanSelectLinkedActivitiesItemViewHolder<JalsaRelActivityItem, LinkedActivitiesJalsaRelListItem>(
            binding.root as ViewGroup,
            otherActivity,
        )

        return JalsaRelLinkedActivitiesItemViewHolder(binding, activity, selectableHolderVh)
    }

    /**
     * These casts expect only holders made by createViewHolder and
     * LinkedActivitiesJalsaRelListItem items. Anything else throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val jalsaRelHolder = holder as JalsaRelLinkedActivitiesItemViewHolder
        val jalsaRelListItem = item as LinkedActivitiesJalsaRelListItem
        jalsaRelHolder.bind(jalsaRelListItem)
    }
}
