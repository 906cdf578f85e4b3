/*
 * An empty class whose injectable constructor lets the dependency graph build it without any
 * arguments.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.model

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MuscleGroupsUsedInteractor @Inject constructor()
