/*
 * Delegate adapter for the workout detail list that renders single activity rows. It inflates the
 * shared activity list item binding and hands it to an injected ActivityListItemViewHolderBuilder,
 * so this class does not choose the concrete holder itself. When binding, it casts the holder and
 * the list item back to their concrete types and lets the holder fill its views.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.ui.activity.databinding.ViewHolderActivityListItemBinding
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder

class WorkoutDetailActivityItemDelegateAdapter(val activityListItemViewHolderBuilder: ActivityListItemViewHolderBuilder<WorkoutDetailActivityItem>) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolderActivityListItemBinding = ViewHolderActivityListItemBinding.inflate(inflater, parent)
        // The cast must hold: onBindViewHolder later casts every holder from this delegate to
        // ActivityListItemViewHolder and would throw ClassCastException otherwise.
        return activityListItemViewHolderBuilder.createViewHolder(viewHolderActivityListItemBinding) as ActivityListItemViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // The casts assume the outer adapter routes only WorkoutDetailActivityItem entries to this
        // delegate, and only holders that it created.
        val activityViewHolder = holder as ActivityListItemViewHolder
        activityViewHolder.bind(item as WorkoutDetailActivityItem)
    }

}
