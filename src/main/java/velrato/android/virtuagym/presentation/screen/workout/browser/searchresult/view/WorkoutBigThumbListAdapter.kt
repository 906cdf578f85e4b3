/*
 * Adapts a list of workout previews for a RecyclerView, showing each one through a
 * WorkoutPreviewViewHolder that receives the optional listener. Being a ListAdapter, it takes new
 * lists through submitList and diffs them against the current list with the callback below, so
 * only changed positions are rebound.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.searchresult.view

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.obvador.ListItemComparator
import velrato.android.common.extensions.UIExtensionsUtilsCreateItemDiffCallbackClosure
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CompactWorkoutAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.WorkoutPreviewViewHolder
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutPreviewItemLayoutBinding

class WorkoutBigThumbListAdapter(
    val listener: CompactWorkoutAdapter.Listener?
) : ListAdapter<WorkoutPreviewListItem, RecyclerView.ViewHolder>(
    // Rows match by workout id; with no separate content check, matching rows count as unchanged.
    object : DiffUtil.ItemCallback<WorkoutPreviewListItem>() {
        override fun areItemsTheSame(oldItem: WorkoutPreviewListItem, newItem: WorkoutPreviewListItem): Boolean =
            oldItem.uniqueId == newItem.uniqueId

        override fun areContentsTheSame(oldItem: WorkoutPreviewListItem, newItem: WorkoutPreviewListItem): Boolean =
            oldItem.uniqueId == newItem.uniqueId
    }
) {
    // The cast holds because onCreateViewHolder builds a WorkoutPreviewViewHolder for every view
    // type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WorkoutPreviewViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The lazy binding is read only once, on the return line, so inflation happens there, and
        // NONE skips the locking a thread-safe lazy would add.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderWorkoutPreviewItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        }
        // A null listener is passed through unchanged.
        return WorkoutPreviewViewHolder(binding, listener)
    }
}
