/*
 * Playlist item for one set of a strength activity; its rep count starts from that set's amount,
 * or 0 when getSet gives null, and resets on selection.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo

open class StrengthActivityPlaylistItem(activityInfo: ActivityInfo, val setIndex: Int) : ActivityPlaylistItem(activityInfo) {
    val initialReps: Int = activityInfo.activity!!.getSet(setIndex)?.amount ?: 0
    var remainingReps: Int = initialReps

    final override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        remainingReps = initialReps
    }
}
