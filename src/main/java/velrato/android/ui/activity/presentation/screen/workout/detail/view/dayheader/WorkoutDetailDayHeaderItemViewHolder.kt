/*
 * Holds the day header binding so the delegate adapter can set dayTitle, with the binding root
 * serving as the itemView.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.dayheader

import androidx.recyclerview.widget.RecyclerView
import velrato.android.features.ui.activity.databinding.ViewHolderWorkoutDetailDayHeaderBinding

class WorkoutDetailDayHeaderItemViewHolder(val binding: ViewHolderWorkoutDetailDayHeaderBinding) : RecyclerView.ViewHolder(binding.root)
