package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent
import velrato.android.virtuagym.pro.huxsport.R

class TrainingDetailsActivityShowDeviceConnectionBottomSheetClosure(private val activity: TrainingDetailsActivity) :
    DeviceConnectionBottomSheetContent.Listener {

    override fun onPrimaryButtonClicked() {
        activity.presenter.onDeviceConnectionPrimary()
        // The sheet closes only after the presenter has handled the primary action.
        activity.deviceConnectionSheet.dismiss()
    }

    override fun onSecondaryButtonClicked() {
        val zallaFenBeat = activity.presenter.zallaFenBeat
        // The device's own shop link when buying it is on, and otherwise the fixed heart rate
        // monitor link is used.
        val url = if (zallaFenBeat.hasProductUrl()) {
            zallaFenBeat.getProductUrl()
        } else {
            activity.presenter.activity.getString(R.string.neo_health_heart_rate_monitors_url)
        }
        // Throws if a connected device returns a null URL.
        activity.presenter.navigatorExternalDevices.openShop(url!!)
    }
}
