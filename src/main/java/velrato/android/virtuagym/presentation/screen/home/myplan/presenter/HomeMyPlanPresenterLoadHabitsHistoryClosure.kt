/*
 * Coroutine body that checks for habit history: if there is one, it loads habits; if not, it shows
 * the introduction dialog unless the presenter says it was already shown.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeMyPlanPresenterLoadHabitsHistoryClosure(private val presenter: HomeMyPlanPresenter) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (presenter.habitInteractor.habitRepository.getHasHabitsHistory()) {
            // Loading starts in a new coroutine on the presenter's own scope, not the scope passed
            // in.
            presenter.coroutineScope.launch(block = HomeMyPlanPresenterLoadHabitsClosure(presenter))
        } else if (!presenter.introductionDialogShown) {
            presenter.shouldShowIntroduction = true
            presenter.showIntroductionDialog()
        }
    }
}
