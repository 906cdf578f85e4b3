/*
 * Holds one browser collection: its title, workout and create items, source goals, display
 * position, and flags for the show-all button and previously planned view.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import velrato.android.common.domain.model.goal.Goal

data class WorkoutCollectionViewModel(
    val title: String,
    val workoutItems: ArrayList<Any>,
    val isCreatedByMe: Boolean,
    val goals: List<Goal>,
    var viewPosition: Int,
    val showShowAllButton: Boolean,
    val showPreviouslyPlanned: Boolean = false,
)
