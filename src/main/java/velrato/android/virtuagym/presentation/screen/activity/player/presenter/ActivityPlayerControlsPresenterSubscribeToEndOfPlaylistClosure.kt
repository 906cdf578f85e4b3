/*
 * Handles the end of the playlist in a coroutine on the presenter's scope: it waits for set
 * completion of the current item, shows the end screen only on success, tracks completion, stops
 * playback, then shows the playlist.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.extensions.awaitSingle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ActivityPlayerControlsPresenterSubscribeToEndOfPlaylistClosure(private val presenter: ActivityPlayerControlsPresenter) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // launch returns at once, so invoke finishes before these steps run.
        presenter.coroutineScope.launch {
            with(presenter) {

                val setCompletionResult = createSetCompletionSingle(playlist.currentItem).awaitSingle()
                if (setCompletionResult) {
                    // Inside this branch the argument is always true.
                    view.showEndOfPlaylist(setCompletionResult)
                }

                analyticsInteractor.trackAction(AnalyticsEvent.ACTION_PLAYER_COMPLETE)
                stopPlayback()
                delay(200)

                view.showPlaylist(activityInfos)
            }
        }
    }

}
