/*
 * For the presenter's current week, updates the local streak history for each habit, offers the
 * completed-habits bottom sheet, then shows the habit subtitle only if some habit belongs to the
 * signed-in user. It reads the presenter's injected interactors directly, so injection and
 * onViewAttached must both have run before invoke.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

internal class HomeMyPlanPresenterLoadHabitsClosure(
    private val presenter: HomeMyPlanPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val now = Timestamp.now()
        val habitsThisWeek = presenter.habitWeekInteractor.retrieveAndProcessHabitsForWeek(now)
        habitsThisWeek.forEach { habitWeek ->
            presenter.habitStreakInteractor.updateLocalStreakHistory(habitWeek.habit.habitType)
        }
        // This returns at once if another bottom-sheet load is still running.
        presenter.loadCompletedHabitsForBottomSheet(habitsThisWeek)
        if (habitsThisWeek.isNotEmpty()) {
            // Compares each habit's userId with UserDetails.userId as a Long; an empty week takes
            // the same path as a week with no habits of the user's own.
            val hasHabitsFromSelf = habitsThisWeek.any {
                it.habit.userId == UserDetails.userId.toLong()
            }
            if (hasHabitsFromSelf) {
                presenter.showUserInfo(true)
            } else {
                presenter.showUserInfo(false)
            }
        } else {
            presenter.showUserInfo(false)
        }
    }
}
