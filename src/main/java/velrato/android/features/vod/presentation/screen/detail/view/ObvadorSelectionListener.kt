/*
 * Listener for the zone selection bottom sheet on the video workout detail screen. Picking a zone
 * works inside the presenter's scope: it subscribes the presenter's helper to websocket session
 * changes, sets the club sharing button to loading, starts a club share for that zone, logs an
 * analytics event and closes the sheet.
 */
package velrato.android.features.vod.presentation.screen.detail.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ZoneItem
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.features.heartrate.presentation.widget.clubsharingbutton.ClubSharingButton

class ObvadorSelectionListener(val activity: VideoWorkoutDetailActivity) : ObvadorSelectionBottomSheetContent.Listener {
    override fun onDismiss() {
       activity.obvadorSelectionFragment.dismiss()
    }

    /**
     * Inside with(activity.presenter), this is the presenter, so this.activity on the next call is
     * the presenter's own activity member, not the listener's.
     */
    override fun onZoneSelected(item: ZoneItem) = with(activity.presenter) {
        heartRateSessionStateHelper.subscribeToWebSocketSessionChanges(view, coroutineScope)
        view.setClubSharingButtonState(ClubSharingButton.ClubSharingButtonState.LOADING)

        BluetoothDeviceHeartRateSessionService.startClubShare(
            this.activity,
            item.zoneId,
            HeartRateSessionState.Content(HeartRateSessionState.Content.Type.VIDEO_WORKOUT, null),
            null
        )

        analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_OBVADOR_STARTED, AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "video_workout")
        })

        // The listener's label is needed here because an unqualified activity would resolve to the
        // presenter's member first.
        this@ObvadorSelectionListener.activity.obvadorSelectionFragment.dismiss()
    }
}
