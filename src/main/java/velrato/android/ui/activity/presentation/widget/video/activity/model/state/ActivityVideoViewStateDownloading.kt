/*
 * Renders the downloading state of the video widget by showing the loader and hiding both the
 * still image and the start/pause button.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model.state

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView

/**
 * State that represents that the video is downloading.
 */
@StabilityInferred(parameters = 1)
class ActivityVideoViewStateDownloading : State {

    override fun render(view: ActivityVideoView, activityInfo: ActivityInfo) {
        logStateChange("showDownloadingState")
        // The loader is shown first, before the other controls are hidden.
        view.showLoader()
        view.hideStill()
        view.hideStartPauseButton()
    }
}
