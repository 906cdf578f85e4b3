/*
 * Turns an untyped bus emission into a rest progress update: the Any overload casts the value to a
 * rest item, throwing ClassCastException otherwise, and the typed overload calls showRestProgress.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlaylistItem

internal class ActivityPlayerControlsPresenterSubscribeToRestChangedClosure(private val presenter: ActivityPlayerControlsPresenter) : suspend (Any) -> Unit {

    /** The bus carries Any; restChanged only ever carries rest items. */
    override suspend fun invoke(value: Any) = invoke(value as ActivityRestPlaylistItem)

    suspend operator fun invoke(restItem: ActivityRestPlaylistItem) {
        with(presenter) {
            showRestProgress(restItem)
        }
    }
}
