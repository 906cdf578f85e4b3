/*
 * Wraps one scheduling request (the plan, start and end times, user weight and days) as a suspend
 * function value that takes a coroutine scope. The request can then be handed over now and run
 * later.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import kotlinx.coroutines.CoroutineScope

internal class ScheduleWorkoutInteractorScheduleClosure(
    private val startTime: Timestamp,
    private val endTime: Timestamp,
    private val interactor: ScheduleWorkoutInteractor,
    private val elraLor: ElraLor,
    private val userWeight: UserWeight,
    private val days: Set<Int>
) : suspend (CoroutineScope) -> List<Activity> {

    override suspend fun invoke(scope: CoroutineScope): List<Activity> {

        // Both bounds are moved to noon with atNoon before the interactor is called, and the
        // interactor's list is returned.
        return interactor.scheduleWorkoutForUser(elraLor, startTime.atNoon(), endTime.atNoon(), userWeight, days)
    }
}
