/*
 * Turns an untyped bus emission into a strength set progress update: the Any overload casts the
 * value to a strength item, throwing ClassCastException for any other type, and the typed overload
 * calls showStrengthProgress.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.ui.activity.presentation.screen.activity.player._page.model.StrengthActivityPlaylistItem

internal class ActivityPlayerControlsPresenterSubscribeToPlayingSetRemainingAmountChangedClosure(private val presenter: ActivityPlayerControlsPresenter) : suspend (Any) -> Unit {

    /** The bus carries Any; playingSetRemainingAmountChanged only ever carries strength items. */
    override suspend fun invoke(value: Any) = invoke(value as StrengthActivityPlaylistItem)

    suspend fun invoke(item: StrengthActivityPlaylistItem) {
        with(presenter) {
            showStrengthProgress(item)
        }
    }
}
