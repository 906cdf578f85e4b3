/*
 * Binds diary habit entries into cards in the diary RecyclerView as one view-type delegate:
 * onCreateViewHolder inflates the habit card binding, and onBindViewHolder fills it from a
 * DiaryHabitItem. The habit type supplies the card tint, icon and name resources, while the item
 * supplies the progress text and the values that decide whether the add button is enabled. Clicks
 * on the card and on the button both go to the shared DiaryAdapter.Listener.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.R
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryHabitItem
import velrato.virtuagym.client.android.databinding.ViewHolderCalendarHabitBinding

class DiaryHabitDelegateAdapter(val listener: DiaryAdapter.Listener) : ViewTypeDelegateAdapter {
    inner class ViewHolder(val itemBinding: ViewHolderCalendarHabitBinding) : DiaryDayViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewHolderCalendarHabitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw ClassCastException if this delegate is handed another holder or item
        // type, so the parent adapter must route only DiaryHabitItem rows here.
        val viewHolder = holder as ViewHolder
        item as DiaryHabitItem
        val habit = item.habit

        val colorResId = habit.habitType.colorResId
        val backgroundColor = ColorStateList.valueOf(ContextCompat.getColor(viewHolder.itemView.context, colorResId))

        with(viewHolder.itemBinding) {
            ViewCompat.setBackgroundTintList(card, backgroundColor)

            val iconResId = habit.habitType.iconResId
            habitIcon.setImageResource(iconResId)

            val nameResId = habit.habitType.nameResId
            habitName.text = viewHolder.itemView.resources.getString(nameResId)

            habitGoal.text = item.progressAndGoal

            // Custom duration based habits keep the button enabled whatever their progress;
            // otherwise, progress 6 with bodyMetricMaxValue 8 leaves it enabled, and 8 of 8
            // disables it and tints it semi-transparent white.
            val hasNotReachedGoal = item.progress < item.bodyMetricMaxValue || habit.habitType.isCustomDurationBasedHabit

            icAdd.visible()
            icAdd.isEnabled = hasNotReachedGoal

            val addButtonIconColor = if (hasNotReachedGoal) {
                ContextCompat.getColor(viewHolder.itemView.context, R.color.white)
            } else {
                ContextCompat.getColor(viewHolder.itemView.context, R.color.white_semi_trans)
            }

            icAdd.setImageResource(
                if (habit.habitType.isCustomDurationBasedHabit) {
                    velrato.android.virtuagym.pro.huxsport.R.drawable.ic_stopwatch
                } else {
                    velrato.android.virtuagym.pro.huxsport.R.drawable.ic_add_circle
                }
            )

            ImageViewCompat.setImageTintList(icAdd, ColorStateList.valueOf(addButtonIconColor))

            // Listeners are reassigned on every bind, so a recycled holder reports only the item
            // it was last bound to.
            card.setOnClickListener { listener.onItemClick(item) }
            icAdd.setOnClickListener { listener.onItemClick(item) }
        }
    }
}
