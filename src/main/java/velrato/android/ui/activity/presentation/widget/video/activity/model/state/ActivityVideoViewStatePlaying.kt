/*
 * Renders the playing state by hiding the loader and animating the start/pause button away, the
 * reverse of the paused state's button handling.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model.state

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView

/**
 * State that represents that a video is playing.
 */
@StabilityInferred(parameters = 1)
class ActivityVideoViewStatePlaying : State {

    override fun render(view: ActivityVideoView, activityInfo: ActivityInfo) {
        logStateChange("showPlayingState")
        view.hideLoader()
        // The still is hidden only for a non-visible definition.
        if (activityInfo.definition.isVisible.not()) view.hideStill()
        view.hideStartPauseButtonAnimated()
    }
}
