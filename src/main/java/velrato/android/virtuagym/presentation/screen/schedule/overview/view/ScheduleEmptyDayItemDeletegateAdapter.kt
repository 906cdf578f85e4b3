/*
 * Delegate adapter for the empty-day row. ScheduleEventAdapter registers it as view type 2, and it
 * inflates the row layout and writes a ScheduleEmptyItem's message into it.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEmptyItem
import velrato.virtuagym.client.android.databinding.ViewHolderScheduleEmptyDayBinding

class ScheduleEmptyDayItemDeletegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The lazy value is read right away on return, so inflation happens once per holder, and
        // NONE skips locking for it.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderScheduleEmptyDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
        }
        return ScheduleEmptyDayItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw if this delegate is given another holder or item type, so the view-type
        // registration must keep them paired.
        with (holder as ScheduleEmptyDayItemViewHolder) {
            binding.message.text = (item as ScheduleEmptyItem).message
        }
    }

    class ScheduleEmptyDayItemViewHolder(val binding: ViewHolderScheduleEmptyDayBinding) : RecyclerView.ViewHolder(binding.root)
}
