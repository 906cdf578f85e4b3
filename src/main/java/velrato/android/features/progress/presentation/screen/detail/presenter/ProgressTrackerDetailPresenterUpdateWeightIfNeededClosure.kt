/*
 * Adapts the presenter's weight-preference update to a suspend (CoroutineScope) block so it can be
 * launched; the scope goes unused.
 */
package velrato.android.features.progress.presentation.screen.detail.presenter

import kotlinx.coroutines.CoroutineScope

internal class ProgressTrackerDetailPresenterUpdateWeightIfNeededClosure(
    private val presenter: ProgressTrackerDetailPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.updateUserPrefsWithLatestLoggedWeight()
    }
}
