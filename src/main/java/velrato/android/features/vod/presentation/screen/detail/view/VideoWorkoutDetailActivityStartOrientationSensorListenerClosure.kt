package velrato.android.features.vod.presentation.screen.detail.view

import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.view.OrientationEventListener

/**
 * Hands the screen orientation back to the sensor once the device is held close to
 * its natural orientation.
 */
class VideoWorkoutDetailActivityStartOrientationSensorListenerClosure(val activity: VideoWorkoutDetailActivity) : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
    /**
     * Only ever re-enables sensor rotation; angles outside the window leave the requested
     * orientation unchanged.
     */
    override fun onOrientationChanged(orientation: Int) {
        /*
         * Angles above 320 or below 20 are close to the device's natural orientation.
         */
        val screenAlmostLandscape = orientation != OrientationEventListener.ORIENTATION_UNKNOWN && (orientation > 320 || orientation < 20)
        // Example: 330 or 10 pass, 45 or 300 do not.
        if (screenAlmostLandscape) {
            activity.autoFullScreenEnabled = true
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }
}
