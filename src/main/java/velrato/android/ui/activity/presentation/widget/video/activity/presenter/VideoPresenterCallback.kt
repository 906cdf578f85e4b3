/*
 * Routes one of three asynchronous results back into the video presenter, choosing the branch by
 * the mode fixed at construction. Mode 0 takes a local video Uri, shows the hacked video view and
 * plays it there. Mode 1 takes a download result flag and re-runs activity setup with the
 * presenter's current playback settings. Any other mode takes a YouTube Uri and either plays or
 * initialises the player, reading and updating the presenter's ready and loading flags. Each value
 * is cast without a check, so the caller must pass the type that matches its mode.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.presenter

import android.net.Uri
import android.view.View
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Being a plain (Any?) -> Unit function lets one class serve as the callback for all three result
 * types.
 */
class VideoPresenterCallback(val presenter: ActivityVideoViewPresenter, val mode: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val uri = value as Uri
                presenter.logMessage("onLocalVideoUriRetrieved")
                presenter.logMessage("onUriRetrieved")
                presenter.logMessage("prepareVideoView")
                val view: View = presenter.view
                // The hacked view is made visible before playHackedVideo receives the Uri.
                view.findViewById<HackedVideoView>(R.id.hacked_video_view)!!.visibility = View.VISIBLE
                val videoView: ActivityVideoView = presenter.view
                videoView.playHackedVideo(uri)
            }
            1 -> {
                // Setup runs again only when the value is true.
                val isSuccess = value as Boolean
                if (!isSuccess) return
                presenter.logMessage("onVideoDownloadSuccess")
                val activityInfo: ActivityInfo = presenter.activityInfo
                presenter.prepareActivityInfoForPlay(
                    activityInfo,
                    presenter.shouldAutoPlay,
                    presenter.isPlayWithoutVideo,
                    presenter.needsCountdown
                )
            }
            else -> {
                val uri = value as Uri
                presenter.logMessage("onYouTubeUriRetrieved")
                // A ready player plays straight away; otherwise the loading flag means a Uri that
                // arrives during setup is only logged.
                if (presenter.isYouTubePlayerReady) {
                    presenter.play2DVideo()
                } else if (!presenter.isYouTubeLoading) {
                    // Only start preparing the YouTube player once
                    presenter.isYouTubeLoading = true
                    presenter.logMessage("prepareYoutubePlayer")
                    val videoView: ActivityVideoView = presenter.view
                    videoView.initYouTubePlayer(uri)
                } else {
                    presenter.logMessage("preparingYoutubePlayer")
                }
            }
        }
    }
}
