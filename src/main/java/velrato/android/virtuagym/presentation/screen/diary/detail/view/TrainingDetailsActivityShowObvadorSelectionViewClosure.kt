/*
 * Reacts to the zone selection bottom sheet. Picking a zone starts club sharing of the heart rate
 * session to that zone, puts the sharing button into a loading state and tracks the start. Both
 * picking and dismissing close the sheet.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ZoneItem
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton

class TrainingDetailsActivityShowObvadorSelectionViewClosure(private val activity: TrainingDetailsActivity) :
    ObvadorSelectionBottomSheetContent.Listener {

    override fun onZoneSelected(item: ZoneItem) {
        with(activity.presenter) {
            // Session changes are subscribed to before sharing starts, so the view is already
            // listening when the share begun below changes the session.
            heartRateSessionStateHelper.subscribeToWebSocketSessionChanges(view, coroutineScope)
            view.setClubSharingState(ClubSharingButton.ClubSharingButtonState.LOADING)
            // Sharing starts for the chosen zone's id, with the content described as a training
            // session.
            BluetoothDeviceHeartRateSessionService.startClubShare(
                view,
                item.zoneId,
                HeartRateSessionState.Content(HeartRateSessionState.Content.Type.TRAINING_SESSION, null),
                null
            )
            // The apply block fills the builder with the content type and then passes that same
            // builder to the tracking call. This way the obvador start event carries
            // training_session.
            AnalyticsParameterBuilder()
                .apply {
                    addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "training_session")
                    analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_OBVADOR_STARTED, this)
                }
        }

        activity.obvadorSelectionSheet.dismiss()
    }

    /**
     * Closing from the content only dismisses the hosting sheet. No session or tracking call is
     * made.
     */
    override fun onDismiss() {
        activity.obvadorSelectionSheet.dismiss()
    }
}
