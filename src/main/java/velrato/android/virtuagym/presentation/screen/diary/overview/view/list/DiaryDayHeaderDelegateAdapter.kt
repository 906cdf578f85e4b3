/*
 * Binds the sticky day headers of the diary list: a two-letter weekday and a two-digit day of
 * month, drawn in the accent colour for today and in standard text colours for other days.
 * Collapsed headers fade out and back in as they bind. Each ViewHolder gets its accent colour
 * through injection in its own init, and a click on the header passes the bound item to the shared
 * listener.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.onClick
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryHeaderItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderDiaryStickyHeaderBinding

import java.text.DecimalFormat

import javax.inject.Inject

class DiaryDayHeaderDelegateAdapter(
    val listener: DiaryAdapter.Listener
) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderDiaryStickyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val holder = holder as ViewHolder
        holder.item = item as DiaryHeaderItem
        // getDayOfWeekString returns the full localized name, which is cut to two characters
        // below, e.g. "Monday" becomes "Mo".
        val dayName = DateUtils.getDayOfWeekString(holder.item.timestamp.dayOfWeek, DateUtils.LENGTH_LONG)

        var dateNumber: String
        // The "00" pattern pads to two digits: day 5 becomes "05", day 23 stays "23".
        val decimalFormat = DecimalFormat("00")
        dateNumber = decimalFormat.format(holder.item.timestamp.toCalendar().get(java.util.Calendar.DAY_OF_MONTH))

        val binding = holder.binding
        binding.dayOfWeek.text = dayName.substring(0, 2)
        binding.numberOfMonth.text = dateNumber // This prevents it from showing x instead of 0x.
        // Both branches set both colours on every bind, so a recycled row never keeps today's
        // accent colour.
        if (holder.item.timestamp.isToday()) {
            binding.dayOfWeek.setTextColor(holder.accentColor.resolveColor())
            binding.numberOfMonth.setTextColor(holder.accentColor.resolveColor())
        } else {
            binding.dayOfWeek.setTextColor(holder.itemView.resources.getColor(R.color.fg_text_secondary))
            binding.numberOfMonth.setTextColor(holder.itemView.resources.getColor(R.color.fg_text_primary))
        }
        binding.header.onClick {
            // holder.item is read at click time, so the listener gets whatever item is bound then.
            holder.listener.onItemClick(holder.item)
        }
        // Resetting alpha first means a row recycled in the middle of a fade starts fully visible.
        binding.dayOfWeek.alpha = 1F
        binding.numberOfMonth.alpha = 1F

        // A collapsed header fades to 0 over 500 ms, then the end action fades it back to 1 over
        // another 500 ms, about one second in all.
        if (holder.item.collapsed) {
            binding.dayOfWeek.animate().alpha(0F).withEndAction {
                holder.binding.dayOfWeek.animate().alpha(1F).setDuration(500L)
            }.duration = 500L
            binding.numberOfMonth.animate().alpha(0F).withEndAction {
                holder.binding.numberOfMonth.animate().alpha(1F).setDuration(500L)
            }.duration = 500L
        }

    }

    companion object

    class ViewHolder(
        val binding: ViewHolderDiaryStickyHeaderBinding,
        val listener: DiaryAdapter.Listener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by the init block through the item view's component, so it is ready before any bind
         * uses it.
         */
        @Inject lateinit var accentColor: AccentColor

        init {
            Injector.getViewComponent(itemView).injectDiaryDayHeaderViewHolder(this)
        }
        /**
         * Assigned at the start of each bind and read later by the click lambda.
         */
        lateinit var item: DiaryHeaderItem
    }

}
