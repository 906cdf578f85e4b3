/*
 * Handles two clicks on the video workout detail screen: action 0 starts playback when the network
 * detector reports a connection, and any other action opens the upgrade screen and then finishes
 * the presenter's view.
 */
package app.video.detail

import android.view.View
import com.google.android.material.snackbar.Snackbar
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.virtuagym.pro.huxsport.R

class VideoWorkoutDetailClickListener(
    val activity: VideoWorkoutDetailActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                if (activity.networkDetector.isConnected()) {
                    activity.presenter.onPlayClicked()
                } else {
                    // Without a connection playback is not started; instead the flag is set and a
                    // short snackbar shows the no-network message on the root view.
                    activity.isInitialized = true
                    val message = activity.resources.getString(R.string.error_video_no_network)
                    Snackbar.make(activity.findViewById<View>(R.id.root)!!, message, Snackbar.LENGTH_SHORT).show()
                }
            }
            else -> {
                val videoWorkoutDetailPresenter = activity.presenter
                videoWorkoutDetailPresenter.navigator.openBecomePro(null)
                videoWorkoutDetailPresenter.view.finish()
            }
        }
    }
}
