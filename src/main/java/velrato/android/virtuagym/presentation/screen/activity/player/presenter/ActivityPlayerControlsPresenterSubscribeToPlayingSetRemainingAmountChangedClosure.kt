package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthActivityPlaylistItem

/**
 * Handles a change in the remaining amount of the playing strength set by passing it to the
 * presenter's strength progress display.
 */
internal class ActivityPlayerControlsPresenterSubscribeToPlayingSetRemainingAmountChangedClosure(private val presenter: ActivityPlayerControlsPresenter) {

    suspend fun invoke(item: StrengthActivityPlaylistItem) {
        with(presenter) {
            showStrengthProgress(item)
        }
    }
}
