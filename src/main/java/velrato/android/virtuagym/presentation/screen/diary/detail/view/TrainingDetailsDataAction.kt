/*
 * Runs one of three callback actions, picked by the id given at construction, against the training
 * details activity and its presenter. The default action opens the first flattened diary item in
 * the activity player. When the Bluetooth heart rate session is still starting up and the item
 * opens expanded, it also starts heart rate and GPS recording with one shared timestamp.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.common.data.activity.TrainingDetailsDisplayState
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.domain.model.HeartRateSessionState
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.extensions.flattenDiaryDayItems
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter

/**
 * Handles a result callback chosen by actionId; ids other than 0 and 1 open the first diary
 * item.
 */
class TrainingDetailsDataAction(
    private val activity: TrainingDetailsActivity,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        fun toggleFirstItem() {
            with(activity.presenter) {
                // Indexing uses the flattened list, and an empty list makes the action do nothing.
                val diaryDayItems = this.listItems.flattenDiaryDayItems()
                if (diaryDayItems.isNotEmpty()) {
                    // The cast requires the first flattened element to be an ActivityDiaryDayItem;
                    // any other type throws a ClassCastException.
                    val firstItem = diaryDayItems[0] as ActivityDiaryDayItem
                    // In the external display state the first item opens in the player without
                    // playing.
                    val shouldExpand = view.displayState != TrainingDetailsDisplayState.EXTERNAL
                    openActivityPlayer(firstItem, shouldExpand)
                    val bluetoothSessionStates = listOf(
                        HeartRateSessionState.BluetoothSessionState.ACTIVATING,
                        HeartRateSessionState.BluetoothSessionState.ACTIVE_PENDING_RECORD
                    )
                    // Only ACTIVATING and ACTIVE_PENDING_RECORD count here; any other Bluetooth
                    // state leaves recording untouched.
                    val isSessionActivating =
                        TrainingDetailsPresenter.getSessionState().bluetoothSessionState in bluetoothSessionStates
                    // Recording is activated only when the item plays while the session is still
                    // activating or waiting to record.
                    if (shouldExpand && isSessionActivating) {
                        // One timestamp is shared so heart rate and GPS recording start at the
                        // same instant; without location permission only heart rate recording
                        // starts.
                        val timestamp = Timestamp.now()
                        BluetoothDeviceHeartRateSessionService.activateRecording(hostActivity, timestamp)
                        if (permissionChecker.hasLocationPermission()) {
                            GpsTrackingSessionService.activateRecording(hostActivity, timestamp)
                        }
                    }
                }
            }
        }

        // The callback's argument is ignored by every branch.
        when (actionId) {
            0 -> activity.presenter.onPermissionResult()
            1 -> activity.heartRateZoneInfoSheet.showBottomSheetFragment(activity.binding.content)
            else -> toggleFirstItem()
        }
    }
}
