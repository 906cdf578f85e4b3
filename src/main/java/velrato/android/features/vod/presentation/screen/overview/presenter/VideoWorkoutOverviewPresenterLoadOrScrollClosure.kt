/*
 * Runs as a suspending block on a coroutine scope and takes one of two paths: if the view's config
 * names a video, it scrolls to it, and otherwise it loads the videos.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import kotlinx.coroutines.CoroutineScope

internal class VideoWorkoutOverviewPresenterLoadOrScrollClosure(
    private val presenter: VideoWorkoutOverviewPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val scrollToVideoId = presenter.view.config.scrollToVideoId

        // A null id and an empty id both take the load path.
        if (!scrollToVideoId.isNullOrEmpty()) {
            presenter.view.config.scrollToVideoId?.let { videoId ->
                val overviewView = presenter.view
                overviewView.binding.videoOnDemandRecyclerView.post { overviewView.scrollToVideoId(videoId) }
            }
        } else {
            presenter.loadVideos()
        }
    }
}
