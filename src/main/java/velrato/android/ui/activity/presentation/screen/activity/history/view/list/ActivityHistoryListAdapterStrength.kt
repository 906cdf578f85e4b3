package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import android.view.LayoutInflater
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryListItemBinding
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryListItemCardContentStrengthBinding

class ActivityHistoryListAdapterStrength : ActivityHistoryListAdapter() {
    override fun createViewHolder(binding: ViewHolderActivityHistoryListItemBinding): ActivityHistoryListItemViewHolder {
        val viewHolder = ActivityHistoryListItemStrengthViewHolder(binding)
        // The content is attached to activityInfoCard right away; cardContent has to be set before
        // any bind call uses it.
        val contentView = ViewHolderActivityHistoryListItemCardContentStrengthBinding.inflate(
            LayoutInflater.from(viewHolder.itemView.context),
            binding.activityInfoCard, true
        )
        viewHolder.cardContent = contentView

        return viewHolder
    }
}
