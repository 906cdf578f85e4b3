/*
 * Delegate for a single day cell: it creates the holder, stores the bound day on it, publishes
 * taps on the bus and colors the cell by selection.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.editor.JalsaRelBus
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderJalsaRelDayBinding

class JalsaRelDayItemDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderJalsaRelDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return JalsaRelDayItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as JalsaRelDayItemViewHolder
        item as JalsaRelDayListItem
        // Stored on the holder so the click listener reads the day bound at tap time, not one
        // captured at an earlier bind.
        holder.item = item
        val binding = holder.binding
        binding.dayContainer.setOnClickListener {
            holder.item?.let {
                holder.jalsaRelBus.publish(JalsaRelBus.dayClicked, it)
            }
        }
        // The label is the bare dayId, so day 3 shows "3".
        val dayCounterText = item.dayId.toString()
        binding.title.text = dayCounterText
        // Both branches set the title color and the icon tint, so a recycled holder never keeps
        // the look of its previous day; selected days get white text on the accent color.
        if (item.selected) {
            binding.title.setTextColor(Color.WHITE)
            val backgroundColor: ColorStateList = ColorStateList.valueOf(holder.accentColor.resolveColor())
            binding.icon.backgroundTintList = backgroundColor
        } else {
            binding.icon.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.bg_screen_secondary))
            binding.title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.fg_text_primary))
        }
    }
}
