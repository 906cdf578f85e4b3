package velrato.android.virtuagym.presentation.adapter.workoutcompact

object WorkoutCompactViewType {
    /** Unique IDs for the different view types of this adapter. */
    const val PREVIEW_ITEM = 0

    const val WORKOUT_ACTION_ITEM = 1
}
