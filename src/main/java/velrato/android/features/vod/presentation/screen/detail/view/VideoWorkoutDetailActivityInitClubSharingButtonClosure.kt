/*
 * Decides what a tap on the club sharing button does, from the heart rate session state held
 * statically on VideoWorkoutDetailPresenter. If the Bluetooth session is recording and the
 * websocket is active, the tap stops club sharing. If it is recording without the websocket, the
 * tap logs a click and opens the zone selection sheet. With no recording, the tap opens the
 * explanation sheet instead.
 */
package velrato.android.features.vod.presentation.screen.detail.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.vod.presentation.screen.detail.presenter.VideoWorkoutDetailPresenter
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton

class VideoWorkoutDetailActivityInitClubSharingButtonClosure(val activity: VideoWorkoutDetailActivity) : ClubSharingButton.Listener {
    override fun onClick() {
        with(activity.presenter) {
            if (VideoWorkoutDetailPresenter.heartRateSessionState.bluetoothSessionState == HeartRateSessionState.BluetoothSessionState.ACTIVE_RECORDING) {
                if (VideoWorkoutDetailPresenter.heartRateSessionState.websocketSessionState == HeartRateSessionState.WebsocketConnectionState.ACTIVE) {
                    BluetoothDeviceHeartRateSessionService.stopClubShare(this.activity)
                } else {
                    analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_OBVADOR_CLICKED, AnalyticsParameterBuilder().apply {
                        addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "video_workout")
                    })
                    // A fresh ObvadorSelectionListener is attached every time the sheet opens,
                    // with view passed as its activity, so a zone choice acts on the presenter's
                    // current view.
                    view.obvadorSelectionFragment.also {
                        it.listener = ObvadorSelectionListener(view)
                    }.showBottomSheetFragment(view.binding.relativeLayout)
                }
            } else {
                view.obvadorExplainFragment.showBottomSheetFragment(view.binding.relativeLayout)
            }
        }
    }
}
