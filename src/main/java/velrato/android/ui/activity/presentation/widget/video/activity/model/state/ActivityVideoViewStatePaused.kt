/*
 * Renders the paused state by hiding the loader and bringing in the start/pause button with an
 * animation.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model.state

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView

/**
 * Video is paused.
 */
@StabilityInferred(parameters = 1)
class ActivityVideoViewStatePaused : State {

    override fun render(view: ActivityVideoView, activityInfo: ActivityInfo) {
        logStateChange("showPausedState")
        view.hideLoader()
        // A visible definition leaves the still as it was, and any other definition hides it.
        if (activityInfo.definition.isVisible.not()) view.hideStill()
        view.showStartPauseButtonAnimated()
    }
}
