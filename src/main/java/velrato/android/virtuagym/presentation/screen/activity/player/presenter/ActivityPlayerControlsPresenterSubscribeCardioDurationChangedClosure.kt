/*
 * Turns an untyped bus emission into a cardio progress update: the Any overload casts the value,
 * throwing ClassCastException for non-cardio items, and the typed overload calls the presenter's
 * showCardioProgress.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.ui.activity.presentation.screen.activity.player._page.model.CardioActivityPlaylistItem

internal class ActivityPlayerControlsPresenterSubscribeCardioDurationChangedClosure(private val presenter: ActivityPlayerControlsPresenter) : suspend (Any) -> Unit {

    /** The bus carries Any; cardioDurationChanged only ever carries cardio items. */
    override suspend fun invoke(value: Any) = invoke(value as CardioActivityPlaylistItem)

    suspend fun invoke(item: CardioActivityPlaylistItem) {
        with(presenter) {
            showCardioProgress(item)
        }
    }
}
