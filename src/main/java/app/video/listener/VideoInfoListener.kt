/*
 * Handles MediaPlayer info events for two video view types, chosen by kind at construction; target
 * must match the type that kind expects or the cast throws. Kind 0 reacts only to the first
 * rendered frame, while any other kind relays every event to the view's own listener.
 */
package app.video.listener

import android.media.MediaPlayer
import android.view.View
import velrato.android.ui.activity.presentation.widget.video.activity.model.state.ActivityVideoViewStatePaused
import velrato.android.ui.activity.presentation.widget.video.activity.model.state.ActivityVideoViewStatePlaying
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView

/** Info listener shared by the video views; [kind] selects which kind of view [target] is. */
class VideoInfoListener(
    val target: View,
    val kind: Int,
) : MediaPlayer.OnInfoListener {
    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        when (kind) {
            0->{
                val videoView=target as ActivityVideoView
                return run {
                                            // Only MEDIA_INFO_VIDEO_RENDERING_START is handled;
                                            // every other event returns false, marking it as not
                                            // handled for MediaPlayer.
                                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                                mp.isLooping = true
                                                val presenter = videoView.presenter
                                                presenter.logMessage("onVideoRenderingStarted")
                                                // The state shown follows isVideoPlaying at the
                                                // moment the first frame renders: false gives Paused
                                                // and true gives Playing.
                                                presenter.renderState(if (!presenter.isVideoPlaying) ActivityVideoViewStatePaused() else ActivityVideoViewStatePlaying())
                                                presenter.onVideoInfo(what)
                                                true
                                            } else {
                                                false
                                            }
                                            
                }
            }
            else->{
                val hackedVideoView=target as HackedVideoView
                return run {
                                            // The event is forwarded only if a listener is set,
                                            // yet true is returned either way, including when
                                            // infoListener is null.
                                            hackedVideoView.infoListener?.onInfo(mp, what, extra)
                                            true
                                            
                }
            }
        }
    }
}
