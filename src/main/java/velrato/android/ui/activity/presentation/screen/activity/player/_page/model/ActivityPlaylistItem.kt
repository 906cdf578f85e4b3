package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo

/**
 * One item of the player's playlist. Whether it is selected (done) goes through setSelected, which
 * subclasses override to reset their progress; assigning [selected] does the same.
 */
open class ActivityPlaylistItem(val activityInfo: ActivityInfo) {

    private var selectedState: Boolean = false

    @set:JvmName("assignSelected")
    var selected: Boolean
        get() = selectedState
        set(value) = setSelected(value)

    open fun setSelected(selected: Boolean) {
        selectedState = selected
    }
}
