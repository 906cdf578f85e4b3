/*
 * Handles a playlist switch: it flags changed data on the view, reports the move from the previous
 * to the next item, then highlights and plays the next item.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylistItem

class ActivityPlaylistChangeCallback(
    private val presenter: ActivityPlayerControlsPresenter,
    private val previousItem: ActivityPlaylistItem,
    private val nextItem: ActivityPlaylistItem?,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(dataChanged: Boolean) {
        // A false flag never clears a change that was flagged earlier.
        if (dataChanged) {
            presenter.view.setDataChanged(dataChanged)
        }

        presenter.view.onItemChanged(previousItem, nextItem!!, position)
        presenter.view.highlightItem(nextItem)
        presenter.playItem(nextItem)
    }
}
