/*
 * Gathers into one immutable value the state of a GPS-tracked training screen: workout phase and
 * metrics, location permission and service status, heart-rate device and zone choice, and which
 * bottom sheet or confirmation message applies. Nested enums fix the allowed values for the phase,
 * the sheet, the permission outcome and the message. DEFAULT supplies the starting instance. As a
 * data class, a new state can be made with copy() changing only some fields, and instances compare
 * by value.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.model

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.trainingsessions.model.TrainingSessionPauseTimeFrame
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Pace
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ZoneItem
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Only the last two parameters have defaults, which is why DEFAULT can omit them. The nullable
 * metrics, workoutDistance and the two speeds, may be absent, while workoutAveragePace always
 * holds a value.
 */
data class GpsTrackingState(
    val activityDefinition: ActivityDefinition?,
    val isLoading: Boolean,
    val workoutState: WorkoutState,
    val bottomSheetType: BottomSheetType,
    val isBottomSheetVisible: Boolean,
    val isHeartRateDeviceBonded: Boolean,
    val isAnyHeartRateDeviceSupported: Boolean,
    val locationPermissionState: LocationPermissionState,
    val isLocationEnabled: Boolean,
    val isObvadorStarted: Boolean,
    val selectedZone: ZoneItem?,
    val confirmationViewType: ConfirmationViewType,
    val shouldRequestLocationServices: Boolean,
    val workoutDurationSeconds: Long,
    val workoutDistance: Distance?,
    val workoutCalories: Int,
    val workoutLastKnownSpeed: Speed?,
    val workoutAverageSpeed: Speed?,
    val workoutAveragePace: Pace,
    val isObvadorEnabledInClub: Boolean,
    val locationButtonHorizontalPosition: Float,
    val trackingPauses: List<TrainingSessionPauseTimeFrame>,
    val attemptedToConnectHeartRate: Boolean,
    val devicePromotionShopUrl: String?,
    val openLocationSettings: Boolean = false,
    val isRecordingComposedSession: Boolean = false
) {
    enum class WorkoutState {
        INITIAL,
        STARTED,
        PAUSED
    }

    enum class BottomSheetType {
        NONE,
        MAP,
        OBVADOR_EXPLANATION,
        OBVADOR_SELECTION,
        CONNECT_DEVICE,
        HEART_RATE_ZONES
    }

    /**
     * There is no separate unknown value, so a state before any permission check carries DENIED,
     * the same as a real refusal.
     */
    enum class LocationPermissionState {
        GRANTED,
        DENIED,
        ONLY_APPROXIMATE_GRANTED,
        PRECISE_PERMANENTLY_DENIED,
        PERMANENTLY_DENIED
    }

    /**
     * Each constant carries the string resource for its message. Only NONE holds null, so a null
     * messageResId means no message.
     */
    enum class ConfirmationViewType(val messageResId: Int?) {
        NONE(null),
        OBVADOR_CONNECTED_NOT_STARTED(R.string.obvador_connected_not_started),
        OBVADOR_STARTED(R.string.obvador_connect_enabled),
        OBVADOR_ENDED(R.string.obvador_connect_disabled),
        BLUETOOTH_UNABLE_TO_CONNECT(R.string.bluetooth_device_not_in_range)
    }

    companion object {
        /**
         * Starts loading in INITIAL with every metric zeroed, distance in KM and speeds in KPH. No
         * sheet or confirmation is shown, and trackingPauses is a fresh empty ArrayList.
         */
        val DEFAULT = GpsTrackingState(
            activityDefinition = null,
            isLoading = true,
            workoutState = WorkoutState.INITIAL,
            bottomSheetType = BottomSheetType.NONE,
            isBottomSheetVisible = false,
            isHeartRateDeviceBonded = false,
            isAnyHeartRateDeviceSupported = false,
            locationPermissionState = LocationPermissionState.DENIED,
            isLocationEnabled = false,
            isObvadorStarted = false,
            selectedZone = null,
            confirmationViewType = ConfirmationViewType.NONE,
            shouldRequestLocationServices = false,
            workoutDurationSeconds = 0,
            workoutDistance = Distance(0.0f, DistanceUnit.KM),
            workoutCalories = 0,
            workoutLastKnownSpeed = Speed(0.0f, SpeedUnit.KPH),
            workoutAverageSpeed = Speed(0.0f, SpeedUnit.KPH),
            workoutAveragePace = Pace(0.0, 0.0),
            isObvadorEnabledInClub = false,
            locationButtonHorizontalPosition = 0f,
            trackingPauses = ArrayList(),
            attemptedToConnectHeartRate = false,
            devicePromotionShopUrl = ""
        )
    }
}
