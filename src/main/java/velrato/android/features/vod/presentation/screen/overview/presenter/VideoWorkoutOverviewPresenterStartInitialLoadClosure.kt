/*
 * Runs the overview's initial load: category filters are set up first, then the list load,
 * setupSelmeRo and intensity filter setup run concurrently in the given scope, and filter buttons
 * update only after all three finish.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class VideoWorkoutOverviewPresenterStartInitialLoadClosure(
    private val presenter: VideoWorkoutOverviewPresenter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.setupCategoryFilters()

        // run all setup in parallel
        listOf(
            scope.async(block = VideoWorkoutOverviewPresenterLoadOrScrollClosure(presenter)),
            scope.async { presenter.setupSelmeRo() },
            scope.async { presenter.setupIntensityFilter() },
        ).awaitAll()

        presenter.updateFilterButtons()
    }
}
