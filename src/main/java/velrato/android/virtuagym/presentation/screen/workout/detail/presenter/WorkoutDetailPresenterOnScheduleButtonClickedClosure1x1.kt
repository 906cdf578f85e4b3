/*
 * Captures the presenter and a list of user weights, and when run as a coroutine block schedules
 * the workout on the selected day for those users.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import velrato.android.common.domain.model.user.UserWeight
import kotlinx.coroutines.CoroutineScope

internal class WorkoutDetailPresenterOnScheduleButtonClickedClosure1x1(
    private val presenter: WorkoutDetailPresenter,
    private val users: List<UserWeight>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.scheduleWorkoutOnSelectedDayForUsers(users)
    }
}
