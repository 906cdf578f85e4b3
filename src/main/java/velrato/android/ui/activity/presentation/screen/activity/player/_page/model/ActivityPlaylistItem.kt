package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo

/**
 * The selection flag is private. Subclasses override setSelected to reset their progress.
 */
open class ActivityPlaylistItem(val activityInfo: ActivityInfo) {
    var selected: Boolean = false

    open fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
