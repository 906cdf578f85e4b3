/*
 * A suspend function object that, when invoked, runs the membership irregularity check of the
 * presenter's CoachIabInteractor. The coroutine scope it receives is not used.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.view

import kotlinx.coroutines.CoroutineScope

internal class CoachHomeNavigationPresenterOnViewResumedClosure(
    val presenter: CoachHomeNavigationPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.coachIabInteractor.checkForMembershipIrregularities()
    }
}
