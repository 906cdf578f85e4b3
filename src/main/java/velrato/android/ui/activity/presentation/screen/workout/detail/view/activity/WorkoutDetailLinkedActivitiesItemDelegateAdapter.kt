/*
 * Delegate adapter for workout detail rows that group several linked activities. It inflates the
 * linked activities binding and builds a WorkoutDetailLinkedActivitiesItemViewHolder, passing the
 * screen's WorkoutDetailActivity as the item click listener. When binding, it casts the generic
 * list item to a linked item of WorkoutDetailActivityItem and hands it to the holder.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.ui.activity.databinding.ViewHolderLinkedActivitiesItemBinding
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity

class WorkoutDetailLinkedActivitiesItemDelegateAdapter(
    val activity: WorkoutDetailActivity,
) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolderLinkedActivitiesItemBinding = ViewHolderLinkedActivitiesItemBinding.inflate(inflater, parent)
        // The activity serves as the click listener, so it must implement the holder's
        // OnItemClickedListener. Null fills the optional selection collaborator.
        return WorkoutDetailLinkedActivitiesItemViewHolder(viewHolderLinkedActivitiesItemBinding, activity, null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val activityViewHolder = holder as WorkoutDetailLinkedActivitiesItemViewHolder

        // Generic arguments are erased at runtime, so only LinkedActivitiesListItem itself is
        // checked here. A wrong element type would fail later, when elements are read.
        @Suppress("UNCHECKED_CAST")
        activityViewHolder.bind(item as LinkedActivitiesListItem<WorkoutDetailActivityItem>)
    }
}
