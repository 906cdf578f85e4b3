/*
 * Decides what a tap on the club sharing button does, based on the heart rate session state read
 * from the presenter's companion. Outside active Bluetooth recording it shows an info sheet.
 * During recording it either stops club sharing through the Bluetooth heart rate session service,
 * or tracks an analytics event and opens a selection sheet. The state is read once per click, so
 * every branch test sees the same snapshot.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter

class TrainingDetailsActivityUpdateClubSharingButtonClickActionOnClickClosure(
    private val activity: TrainingDetailsActivity
) : ClubSharingButton.Listener {

    override fun onClick() {
        with(activity.presenter) {
            val heartRateSessionState = TrainingDetailsPresenter.getSessionState()
            when {
                // This test comes first, so any Bluetooth state other than active recording shows
                // the info sheet, whatever the websocket state is.
                heartRateSessionState.bluetoothSessionState != HeartRateSessionState.BluetoothSessionState.ACTIVE_RECORDING -> {
                    view.clubSharingInfoSheet.showBottomSheetFragment(view.binding.content)
                }
                // While recording with the websocket active, a tap stops club sharing instead of
                // opening the obvador picker.
                heartRateSessionState.websocketSessionState == HeartRateSessionState.WebsocketConnectionState.ACTIVE -> {
                    BluetoothDeviceHeartRateSessionService.stopClubShare(hostActivity)
                }
                else -> {
                    // Only reached while recording without an active websocket; the click is
                    // tracked before the obvador selection sheet opens.
                    val trackBuilder = AnalyticsParameterBuilder()
                    trackBuilder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "training_session")
                    analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_OBVADOR_CLICKED, trackBuilder)

                    // A new listener built from the current view is assigned on every tap, just
                    // before the sheet is shown.
                    val listener = TrainingDetailsActivityShowObvadorSelectionViewClosure(view)
                    val obvadorSelectionSheet = view.obvadorSelectionSheet
                    obvadorSelectionSheet.listener = listener
                    obvadorSelectionSheet.showBottomSheetFragment(view.binding.content)
                }
            }
        }
    }
}
