/*
 * Listener for the obvador zone selection sheet. Dismissing only closes the sheet. Picking a zone
 * subscribes to websocket session changes, sets the club sharing button to loading, starts club
 * sharing for that zone, logs an analytics action and closes the sheet.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ZoneItem
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton

class ScheduleEventDetailActivityShowObvadorSelectionViewClosure(private val activity: ScheduleEventDetailActivity) :
    ObvadorSelectionBottomSheetContent.Listener {
    override fun onDismiss() {
        activity.obvadorSelectionSheet.dismiss()
    }

    override fun onZoneSelected(item: ZoneItem) {
        with(activity.presenter) {
            // The subscription is set up before startClubShare is called, so it is already in
            // place when sharing begins.
            heartRateSessionStateHelper.subscribeToWebSocketSessionChanges(view, coroutineScope)
            val clubId = view.clubId
            view.setClubSharingState(ClubSharingButton.ClubSharingButtonState.LOADING)
            // The shared content is this screen's event, typed CLASS, and the club id is passed as
            // an Int.
            BluetoothDeviceHeartRateSessionService.startClubShare(
                context,
                item.zoneId,
                HeartRateSessionState.Content(HeartRateSessionState.Content.Type.CLASS, view.eventId),
                clubId.toInt()
            )

            with(AnalyticsParameterBuilder()) {
                addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "class")
                analyticsInteractor.trackActionWithBuilder(
                    AnalyticsEvent.ACTION_OBVADOR_STARTED,
                    this
                )
            }
            // The sheet closes last, after the share has been requested and tracked.
            activity.obvadorSelectionSheet.dismiss()
        }
    }
}
