/*
 * Creates history-item view holders whose width is a fraction of the list's width, and binds
 * WorkoutHistoryItem data into them. It shares WorkoutHistoryItemViewHolder with the full-size
 * delegate and differs from it only in that width.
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

class CompactWorkoutHistoryItemDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The lazy is read two lines below, so inflation happens at once; NONE skips
        // synchronization.
        val binding: Lazy<ViewHolderWorkoutHistoryItemBinding> = lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderWorkoutHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        }
        // The width is 72.5% of the parent's measured width, truncated: a 1000 px parent gives 725
        // px, and an unmeasured parent (width 0) gives 0.
        val container = parent.measuredWidth * 0.725f
        val layoutParams = binding.value.root.layoutParams
        layoutParams.width = container.toInt()
        return WorkoutHistoryItemViewHolder(binding.value)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as WorkoutHistoryItemViewHolder
        viewHolder.bind(item as WorkoutHistoryItem, null)
    }
}
