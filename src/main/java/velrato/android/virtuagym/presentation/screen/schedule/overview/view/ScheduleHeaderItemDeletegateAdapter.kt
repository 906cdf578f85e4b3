/*
 * Creates and binds the day header rows of the schedule list. onCreateViewHolder inflates the
 * header layout and wraps its binding in a holder, and onBindViewHolder copies the header item's
 * title into that holder's text view.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleHeaderItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderScheduleHeaderItemBinding

class ScheduleHeaderItemDeletegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder constructor reads the lazy delegate at once, so inflation happens during this
        // call.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderScheduleHeaderItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_schedule_header_item, parent, false)
            )
        }
        return ScheduleHeaderItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw ClassCastException if another holder or item type is passed, so this
        // adapter must only serve header items.
        holder as ScheduleHeaderItemViewHolder
        item as ScheduleHeaderItem
        with(holder.binding) {
            dayTitle.text = item.title
        }
    }
}
