package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Triggers the habit timestamp end correction through the habit repository of the HomePresenter.
 */
internal class HomePresenterRunHabitTimestampEndCorrectionIfNeededClosure(
    private val presenter: HomePresenter
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the closure only forwards to the habit repository of the
     * presenter.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.habitRepository.performHabitTimestampEndCorrectionIfNeeded()
    }
}
