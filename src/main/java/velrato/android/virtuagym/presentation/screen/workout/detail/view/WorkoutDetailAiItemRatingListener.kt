package velrato.android.virtuagym.presentation.screen.workout.detail.view

import velrato.android.virtuagym.presentation.screen.workout.detail.view.adapter.WorkoutDetailRateAiWorkoutItemDelegateAdapter

/**
 * The listener of the AI workout rating item: the one that WorkoutDetailActivity hands the adapter.
 */
typealias WorkoutDetailAiItemRatingListener = WorkoutDetailRateAiWorkoutItemDelegateAdapter.Listener
