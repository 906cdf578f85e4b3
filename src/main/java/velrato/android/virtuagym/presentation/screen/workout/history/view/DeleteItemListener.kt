/*
 * Carries the history activity so item rows can reach its presenter.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view

class DeleteItemListener(val activity: WorkoutHistoryActivity) : WorkoutHistoryItemViewHolder.OnItemDeleteClickListener
