/*
 * Playlist item for a cardio activity; the player updates its live duration, which is restored to
 * the activity's own duration whenever the item is selected or deselected.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.conversion.Duration

open class CardioActivityPlaylistItem(activityInfo: ActivityInfo): ActivityPlaylistItem(activityInfo) {
    val originalDuration: Duration = activityInfo.activity!!.duration
    var duration: Duration = originalDuration

    final override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        duration = originalDuration
    }
}
