/*
 * Listener for the device connection sheet. The primary button marks a device as connected,
 * resumes the session and closes the sheet; the secondary button opens a shop page.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent
import velrato.android.virtuagym.pro.huxsport.R

class ScheduleEventDetailActivityShowDeviceConnectionBottomSheetClosure(private val activity: ScheduleEventDetailActivity) :
    DeviceConnectionBottomSheetContent.Listener {
    override fun onPrimaryButtonClicked() {
        with(activity) {
            presenter.onDeviceConnected()
            presenter.resumeSession()
            deviceConnectionSheet.dismiss()
        }
    }

    override fun onSecondaryButtonClicked() {
        with(activity) {
            // The product URL from zallaFenBeat is used when one exists; otherwise the URL comes
            // from a string resource. The !! below throws if that value is null.
            val zallaFenUrl = if (presenter.zallaFenBeat.hasProductUrl()) {
                presenter.zallaFenBeat.getProductUrl()
            } else {
                presenter.context.getString(R.string.neo_health_heart_rate_monitors_url)
            }
            presenter.navigatorExternalDevices.openShop(zallaFenUrl!!)
        }
    }
}
