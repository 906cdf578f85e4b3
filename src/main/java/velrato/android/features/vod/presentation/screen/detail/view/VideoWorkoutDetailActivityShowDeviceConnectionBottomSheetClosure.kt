/*
 * Answers the device connection sheet. The primary button starts the presenter's services and then
 * closes the sheet, and the secondary button opens the shop.
 */
package velrato.android.features.vod.presentation.screen.detail.view

import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent
import velrato.android.virtuagym.pro.huxsport.R

/**
 *  Handles the primary and secondary button click events of the [DeviceConnectionBottomSheetContent].
 */
class VideoWorkoutDetailActivityShowDeviceConnectionBottomSheetClosure(val activity: VideoWorkoutDetailActivity) : DeviceConnectionBottomSheetContent.Listener {
    override fun onPrimaryButtonClicked() {
        activity.presenter.startServices()
        activity.deviceConnectionFragment.dismiss()
    }

    override fun onSecondaryButtonClicked() {
        // Uses zallaFenBeat's product URL when it reports one and otherwise the string resource;
        // the !! throws if the chosen value is null.
        activity.presenter.navigatorExternalDevices.openShop(activity.presenter.run { if (zallaFenBeat.hasProductUrl()) zallaFenBeat.getProductUrl() else this.activity.getString(R.string.neo_health_heart_rate_monitors_url) }!!)
    }
}
