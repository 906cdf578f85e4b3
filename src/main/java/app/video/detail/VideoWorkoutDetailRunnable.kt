/*
 * Runs one of three UI updates on the video workout detail screen: show the image, show and load
 * the video, or set a device-not-in-range toolbar title.
 */
package app.video.detail

import velrato.android.common.extensions.setVisible
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.virtuagym.pro.huxsport.R

class VideoWorkoutDetailRunnable(val activity: VideoWorkoutDetailActivity, val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> activity.binding.appCompatImage.setVisible()
            1 -> {
                activity.binding.activityVideoWorkoutDetailVideoView.setVisible()
                // loadVideo receives the isInitialized flag, which the no-network click on the
                // play button sets to true.
                activity.loadVideo(activity.isInitialized)
            }
            else -> activity.setToolbarTitle(activity.getString(R.string.bluetooth_device_not_in_range))
        }
    }
}
