/*
 * Delegate adapter for the day header rows that split the workout detail list by day. It inflates
 * the header layout, wraps it in a view binding and holder, and on bind writes one line of text
 * built from the localized day string and the item's optional title.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.dayheader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.ui.activity.databinding.ViewHolderWorkoutDetailDayHeaderBinding
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailDayHeaderItem
import velrato.android.virtuagym.pro.huxsport.R

class WorkoutDetailDayHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent supplies the layout params, and attachToParent is false because RecyclerView
        // adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_workout_detail_day_header, parent, false)

        val viewHolderWorkoutDetailDayHeaderBinding = ViewHolderWorkoutDetailDayHeaderBinding.bind(view)
        return WorkoutDetailDayHeaderItemViewHolder(viewHolderWorkoutDetailDayHeaderBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val dayViewHolder = holder as WorkoutDetailDayHeaderItemViewHolder
        item as WorkoutDetailDayHeaderItem

        // The day id fills the format argument of the workoutdetails_day string resource.
        val dayHeaderTitle = dayViewHolder.itemView.context.getString(R.string.workoutdetails_day, item.dayId)
        val dayTitle = item.title
        // A null or empty title leaves the header alone. For example, dayId 3 with title "Legs"
        // shows the formatted day string, then " | Legs".
        if (dayTitle.isNullOrEmpty()) {
            dayViewHolder.binding.dayTitle.text = dayHeaderTitle
        } else {
            dayViewHolder.binding.dayTitle.text = dayHeaderTitle + " | " + dayTitle
        }
    }
}
