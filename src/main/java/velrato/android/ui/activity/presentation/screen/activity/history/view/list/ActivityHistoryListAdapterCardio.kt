/*
 * Cardio adapter that pairs each shared history row with cardio card content.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import android.view.LayoutInflater
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryListItemBinding
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryListItemCardContentCardioBinding

class ActivityHistoryListAdapterCardio : ActivityHistoryListAdapter() {
    override fun createViewHolder(binding: ViewHolderActivityHistoryListItemBinding): ActivityHistoryListItemViewHolder {
        val viewHolder = ActivityHistoryListItemCardioViewHolder(binding)
        // Passing true for attachToRoot puts the content straight into activityInfoCard.
        // cardioBinding must be assigned before returning, because bind and bindRpe read that
        // lateinit field.
        val contentView = ViewHolderActivityHistoryListItemCardContentCardioBinding.inflate(
            LayoutInflater.from(viewHolder.itemView.context),
            binding.activityInfoCard, true
        )
        viewHolder.cardioBinding = contentView

        return viewHolder
    }
}
