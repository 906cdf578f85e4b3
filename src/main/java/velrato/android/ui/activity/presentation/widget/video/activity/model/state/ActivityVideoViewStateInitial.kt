/*
 * Renders the state before playback begins: loader hidden, still image shown, and the start/pause
 * button shown only when the definition's visibility allows it.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model.state

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView

/**
 * State that represents when a video is not yet active (playing, or paused).
 */
@StabilityInferred(parameters = 1)
class ActivityVideoViewStateInitial : State {

    override fun render(view: ActivityVideoView, activityInfo: ActivityInfo) {
        logStateChange("showInitialState")
        view.hideLoader()
        view.showStill()
        // A visible definition shows the button only once the view is initialized, and a hidden
        // definition shows it regardless; a visible but uninitialized view gets the button hidden.
        if ((activityInfo.definition.isVisible && view.isInitialized) ||
            activityInfo.definition.isHidden
        ) {
            view.showStartPauseButton()
        } else {
            view.hideStartPauseButton()
        }
    }
}
