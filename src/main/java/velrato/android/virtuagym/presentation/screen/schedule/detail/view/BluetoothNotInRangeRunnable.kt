/*
 * Runnable that sets the activity's toolbar title to the device-not-in-range message and then
 * makes the toolbar visible.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import velrato.android.common.extensions.visible
import velrato.android.virtuagym.pro.huxsport.R

class BluetoothNotInRangeRunnable(private val activity: ScheduleEventDetailActivity) : Runnable {
    override fun run() {
        with(activity) {
            val title = activity.getString(R.string.bluetooth_device_not_in_range)
            activityBinding.toolbar.title = title
            activityBinding.toolbar.visible()
        }
    }
}
