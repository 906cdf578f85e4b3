/*
 * Refreshes the filter buttons and then reloads the videos, in that order, when run on a coroutine
 * scope.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import kotlinx.coroutines.CoroutineScope

internal class VideoWorkoutOverviewPresenterReloadDataClosure(
    private val presenter: VideoWorkoutOverviewPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.updateFilterButtons()
        presenter.loadVideos()
    }
}
