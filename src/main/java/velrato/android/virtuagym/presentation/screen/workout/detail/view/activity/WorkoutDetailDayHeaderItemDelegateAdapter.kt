/*
 * Binds a workout-detail day header row: onCreateViewHolder inflates the row layout and wraps it
 * in ViewHolder, and onBindViewHolder fills in its two text views. The first holds a day title
 * built from a string resource with the day id and an optional custom title. The second holds two
 * resource-formatted values joined by a bar.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailDayHeaderItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutDetailActivityBinding

@StabilityInferred(parameters = 1)
class WorkoutDetailDayHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    inner class ViewHolder(val binding: ViewHolderWorkoutDetailActivityBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Runs once per holder, with the inflated root view. The return value is not kept.
            Injector.getViewComponent(binding.root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The lazy delegate is read on the next line, so inflation happens at once. Passing
        // attachToRoot false leaves attaching the view to RecyclerView.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderWorkoutDetailActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw ClassCastException if the surrounding adapter routes another holder or
        // item type here. So this delegate must only receive WorkoutDetailDayHeaderItem rows.
        val viewHolder = holder as ViewHolder
        val dayItem = item as WorkoutDetailDayHeaderItem

        val resources = viewHolder.itemView.resources
        val title = resources.getString(R.string.workoutdetails_day, dayItem.dayId)
        // A null or empty title shows only the formatted day text; a title such as "Legs" gives
        // "<day text>: Legs".
        val dayTitle = if (dayItem.title.isNullOrEmpty()) {
            title
        } else {
            "$title: ${dayItem.title}"
        }

        val duration = viewHolder.itemView.resources.getString(R.string.duration_minute_short, dayItem.duration.minutes)
        val calories = viewHolder.itemView.resources.getString(R.string.amount_kcal, dayItem.workoutCount)
        // For example, a duration string "30 min" and a kcal string "200 kcal" give "30 min | 200
        // kcal".
        val dayInfo = "$duration | $calories"

        viewHolder.binding.apply {
            dayName.text = dayTitle
            this.dayInfo.setText(dayInfo)
        }
    }
}
