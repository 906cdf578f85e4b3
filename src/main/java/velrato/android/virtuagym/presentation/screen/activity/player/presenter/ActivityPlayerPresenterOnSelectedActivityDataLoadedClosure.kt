/*
 * Suspend callback run after the selected activity's data loads; it only asks the presenter to
 * auto-play and ignores the given scope.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import kotlinx.coroutines.CoroutineScope

internal class ActivityPlayerPresenterOnSelectedActivityDataLoadedClosure(
    private val presenter: ActivityPlayerPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.autoPlayIfEnabled()
    }
}
