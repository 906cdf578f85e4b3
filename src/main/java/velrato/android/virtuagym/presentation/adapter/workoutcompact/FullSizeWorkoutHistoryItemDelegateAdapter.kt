/*
 * Creates and binds history-item view holders like the compact history delegate does, but leaves
 * the inflated layout's width untouched. The item therefore keeps whatever size its layout
 * defines.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryItemViewHolder
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutHistoryItemBinding

class FullSizeWorkoutHistoryItemDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: Lazy<ViewHolderWorkoutHistoryItemBinding> = lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderWorkoutHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        }
        return WorkoutHistoryItemViewHolder(binding.value)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as WorkoutHistoryItemViewHolder
        // The cast throws if an item of another type arrives under this view type. The second
        // argument is null, exactly as in the compact history delegate.
        viewHolder.bind(item as WorkoutHistoryItem, null)
    }
}
