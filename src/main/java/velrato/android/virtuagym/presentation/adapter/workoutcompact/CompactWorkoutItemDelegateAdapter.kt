/*
 * Creates preview cards at 72.5% of the list's width and binds WorkoutPreviewListItem data into
 * them. It hands the adapter's optional listener to each holder it creates, so card clicks reach
 * the adapter's owner.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutPreviewItemLayoutBinding

class CompactWorkoutItemDelegateAdapter(private val listener: CompactWorkoutAdapter.Listener?) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: Lazy<ViewHolderWorkoutPreviewItemLayoutBinding> = lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderWorkoutPreviewItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
        }
        val container = parent.measuredWidth * 0.725f
        val layoutParams = binding.value.root.layoutParams
        layoutParams.width = container.toInt()
        // The listener is fixed per holder at creation, not per bind, and a null listener makes
        // clicks do nothing.
        return WorkoutPreviewViewHolder(binding.value, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as WorkoutPreviewViewHolder
        // Both casts throw ClassCastException if a different holder or item type is routed to this
        // view type.
        viewHolder.bind(item as WorkoutPreviewListItem)
    }
}
