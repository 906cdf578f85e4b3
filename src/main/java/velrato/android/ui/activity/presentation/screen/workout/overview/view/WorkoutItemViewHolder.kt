/*
 * Wraps one inflated item view for the workouts list and declares an empty listener interface.
 */
package velrato.android.ui.activity.presentation.screen.workout.overview.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WorkoutItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    interface WorkoutsItemListener
}
