package velrato.android.ui.activity.presentation.widget.video.activity.view

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController

interface IActivityVideoView {

    fun getDuration(): Int

    /**
     * Declared as a member extension, so it can only be called where this interface is the
     * receiver scope. It always plays the activity with its video, at once.
     */
    fun ActivityVideoView.playActivityInfo(activityInfo: ActivityInfo) {
        presenter.logMessage("onPlayActivityInfo")
        presenter.prepareActivityInfoForPlay(activityInfo, autoPlay = true, playWithoutVideo = false, withCountdown = false)
    }

    interface Listener {
        fun onBecomeProMessage(messageType: BecomeProController.BecomeProMessageType)
    }
}
