/*
 * Drives the GPS workout screen. Each UI action replaces the GpsTrackingState with a modified
 * copy, while recording progress is read from and written to the shared sessionState of
 * GpsTrackingSessionService and BluetoothDeviceHeartRateSessionService. A workout runs from start,
 * through pause and resume pairs, to stop. Each pause is kept as a frame of seconds counted from
 * the recording start; the frames are subtracted from elapsed time, and stopWorkout uses them to
 * cut the recorded points before handing the workout to TrainingSessionInteractor. Location
 * permission results are mapped to one of five permission states, with at most one automatic
 * re-request.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.model

import velrato.android.activity_core.trainingsessions.model.TrainingSessionPauseTimeFrame
import android.Manifest
import android.content.pm.PackageManager
import android.os.CountDownTimer

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateInteractor
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.presentation.widget.obvador.selection.model.ZoneItem
import velrato.android.features.heartrate.domain.MaxHeartRateManager
import velrato.android.gps_tracking.service.GpsTrackingSessionService
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every setter reads state.value and stores a copy, so later calls see the changes made by earlier
 * ones.
 */
@StabilityInferred(parameters = 0)
class GpsTrackingViewModel(
    state: GpsTrackingState,
    private val gpsTrackingActivityInteractor: GpsTrackingActivityInteractor,
    private val activityDefinitionRepository: ActivityDefinitionRepository,
    val calorieCalculator: ActivityCalorieCalculator,
    val userDetails: UserDetails,
    val permissionRequester: PermissionRequester,
    val permissionChecker: PermissionChecker,
    private val gpsTrackingInteractor: GpsTrackingInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val externalActionHandler: ExternalActionHandler,
    val heartRateInteractor: BluetoothDeviceHeartRateInteractor,
    val maxHeartRateManager: MaxHeartRateManager
) : BaseViewModel<GpsTrackingState>(MutableStateFlow(state)) {

    /**
     * The order matters: onPermissionResult treats first() as fine and last() as coarse, and grant
     * results arrive in this same index order.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Replaced on every startWorkout and cancelled by pauseWorkout, by a resume from a pause and
     * by stopWorkout.
     */
    var durationTimer: CountDownTimer? = null
    /**
     * Limits the automatic re-request in onPermissionResult to once per view model instance.
     */
    private var permissionRationaleShown: Boolean = false

    /**
     * Hands out the context the permission checker was injected with, for starting the system
     * location settings from the screen.
     */
    val contextProvider = ContextProvider { permissionChecker.context }

    /**
     * Whether a recording was running when the user last left for the location settings.
     */
    var locationSettingsOpenedWhileActive: Boolean = false
        private set

    /**
     * Only loads the preselected activity, so the screen starts with that definition and isLoading
     * cleared.
     */
    suspend fun load() {
        loadPreselectedActivity()
    }

    fun setOpenLocationSettings(openLocationSettings: Boolean) {
        setState(state.value.copy(openLocationSettings = openLocationSettings))
    }

    fun onLocationSettingsOpened(isSessionActive: Boolean) {
        locationSettingsOpenedWhileActive = isSessionActive
    }

    fun openAppSettings() {
        externalActionHandler.openAppSettings()
    }

    // Time since recording started, without the time spent in finished pauses
    fun getElapsedDuration(): Long {
        // With no recording start stored, the elvis branch returns 0 from the whole method.
        return GpsTrackingSessionService.sessionState.value.timestampRecordingStarted?.let {
            val time = it.toSeconds()
            var pausedSeconds = 0L

            // Only closed frames count; an open pause (pauseEnd null) is not subtracted, so while
            // paused the result keeps growing until startWorkout closes the frame.
            state.value.trackingPauses.forEach { frame ->
                frame.pauseEnd?.let { pauseEnd ->
                    pausedSeconds += pauseEnd - frame.pauseStart
                }
            }

            // Example: start at 5,000 s, now 5,700 s, one closed pause from 100 to 160 gives 700 −
            // 60 = 640 seconds.
            Timestamp.Factory.now().toSeconds() - time - pausedSeconds
        } ?: return 0
    }

    fun updateHeartRateZone(isEnabled: Boolean, zoneItem: ZoneItem?) {
        setState(
            state.value.copy(
                isObvadorStarted = isEnabled,
                selectedZone = zoneItem
            )
        )
    }

    /**
     * isLoading is raised before the lookup and cleared together with the new definition in a
     * single copy.
     */
    suspend fun changeSelectedActivity(activityRemoteId: Long) {
        setState(state.value.copy(isLoading = true))
        val activityDefinition = activityDefinitionRepository.findByRemoteIdAsync(activityRemoteId)
        setState(state.value.copy(activityDefinition = activityDefinition, isLoading = false))
    }

    fun dismissBottomSheet() {
        setState(
            state.value.copy(
                bottomSheetType = GpsTrackingState.BottomSheetType.NONE,
                isBottomSheetVisible = false
            )
        )
    }

    suspend fun loadPreselectedActivity() {
        // The preselected activity is looked up on the IO dispatcher; the state update below runs
        // back in the caller's context.
        val activityDefinition = withContext(
            Dispatchers.IO,
            GpsTrackingActivityInteractorGetPreselectedActivityForGpsTrackingClosure(gpsTrackingActivityInteractor)
        )

        setState(state.value.copy(activityDefinition = activityDefinition, isLoading = false))
    }

    fun requestLocationPermission(activity: GpsTrackerActivity) {
        // This flag is written before every request and is read by the PERMANENTLY_DENIED branch
        // of onPermissionResult, so that branch applies only after at least one request.
        VelratoAppBase.prefs.setBoolean("requested_location_permisson", true)

        // The same array is forwarded so onPermissionResult can ask for a rationale on each
        // permission by position.
        permissionRequester.requestPermissions(locationPermissions) { permissionResult ->
            onPermissionResult(permissionResult, activity, locationPermissions)
        }
    }

    fun setLocationPermissionState(locationPermissionState: GpsTrackingState.LocationPermissionState) {
        setState(state.value.copy(locationPermissionState = locationPermissionState))
    }

    fun setSaving(isSaving: Boolean) {
        setState(state.value.copy(shouldRequestLocationServices = isSaving))
    }

    fun trackAnalyticsEvent(actionEvent: AnalyticsEvent) {
        analyticsInteractor.trackActionWithBuilder(
            actionEvent,
            AnalyticsParameterBuilder().apply {
                // The !! requires an activity definition to be chosen before any event is tracked;
                // with none it throws.
                addParameter(
                    AnalyticsParameterEvent.CONTENT_ID,
                    state.value.activityDefinition!!.remoteId.toString()
                )
            }
        )
    }

    fun showConfirmation(type: GpsTrackingState.ConfirmationViewType) {
        setState(state.value.copy(confirmationViewType = type))
    }

    fun showBottomSheet(type: GpsTrackingState.BottomSheetType) {
        setState(state.value.copy(bottomSheetType = type, isBottomSheetVisible = true))
    }

    fun startHeartRateSession(activity: GpsTrackerActivity) {
        // Recording starts at the current time. The later attemptedToConnectHeartRate flag marks
        // that a connection was tried.
        BluetoothDeviceHeartRateSessionService.activateRecording(activity, Timestamp.Factory.now())
        analyticsInteractor.trackActionWithBuilder(
            AnalyticsEvent.ACTION_HEART_RATE_STARTED,
            AnalyticsParameterBuilder().apply {
                addParameter(
                    AnalyticsParameterEvent.CONTENT_TYPE,
                    "open_workout"
                )
            }
        )
        setState(state.value.copy(attemptedToConnectHeartRate = true))
    }

    /**
     * Starts the heart rate session service, which connects to the bonded device.
     */
    fun connectHeartRateDevice(activity: GpsTrackerActivity) {
        // Only starts the service; recording begins separately through startHeartRateRecording.
        BluetoothDeviceHeartRateSessionService.start(activity)
        setState(state.value.copy(attemptedToConnectHeartRate = true))
    }

    fun startHeartRateRecording(activity: GpsTrackerActivity) {
        startHeartRateSession(activity)
    }

    fun setHeartRateSessionActive(isActive: Boolean, zoneItem: ZoneItem?) {
        updateHeartRateZone(isActive, zoneItem)
    }

    /**
     * A tap on the heart rate box: with a bonded device the session connects, and records at once
     * while a workout runs; without one the device connection sheet opens.
     */
    fun onHeartRateConnectClicked(activity: GpsTrackerActivity, trackingState: GpsTrackingState) {
        // Bonded device: connect, and also start recording at once unless the workout is still
        // INITIAL, so a paused or running workout records immediately.
        if (trackingState.isHeartRateDeviceBonded) {
            connectHeartRateDevice(activity)
            if (trackingState.workoutState != GpsTrackingState.WorkoutState.INITIAL) {
                startHeartRateRecording(activity)
            }
        } else {
            // Without a bonded device no service is started; the connection sheet opens instead.
            showBottomSheet(GpsTrackingState.BottomSheetType.CONNECT_DEVICE)
        }
    }

    /**
     * A retry repeats the connect logic with the state passed by the caller.
     */
    fun onHeartRateRetryClicked(activity: GpsTrackerActivity, trackingState: GpsTrackingState) {
        onHeartRateConnectClicked(activity, trackingState)
    }

    /**
     * A tap on the recorded heart rate opens the heart rate zones sheet.
     */
    fun onHeartRateClicked() {
        showBottomSheet(GpsTrackingState.BottomSheetType.HEART_RATE_ZONES)
    }

    fun stopHeartRateSession(activity: GpsTrackerActivity) {
        // The attempt flag is reset so the screen no longer shows a connection attempt.
        BluetoothDeviceHeartRateSessionService.stop(activity)
        setState(state.value.copy(attemptedToConnectHeartRate = false))
    }

    fun startWorkout() {
        if (state.value.workoutState == GpsTrackingState.WorkoutState.PAUSED) {
            // Expects at least one pause entry when the state is PAUSED; last() throws on an empty
            // list. The list entry is changed in place, and pauseEnd is stored in seconds from the
            // session start (getSessionStartMillis() gives seconds).
            state.value.trackingPauses.last().pauseEnd =
                ActivitySyncCallbacks.getCurrentMillis(Timestamp.Factory) / 1000 - getSessionStartMillis()

            // Distance counting resumes, and the service is told the next location is the first
            // one after a pause.
            GpsTrackingSessionService.sessionState.value =
                GpsTrackingSessionService.sessionState.value.copy(isDistancePaused = false, isFirstEntryAfterPause = true)

            // The same list object is passed back; the only change is the pauseEnd set in place
            // above.
            setState(
                state.value.copy(
                    trackingPauses = state.value.trackingPauses
                )
            )

            durationTimer?.cancel()
        }

        // This assignment replaces any earlier timer reference, including the one cancelled above
        // when resuming from a pause.
        durationTimer = GpsTrackingViewModelStartDurationTimerClosure(this).start()
        setState(
            state.value.copy(
                workoutState = GpsTrackingState.WorkoutState.STARTED
            )
        )
    }

    /**
     * Pauses the workout: a pause opens now (seconds from the session start), the recorded
     * distance stops counting and the duration timer stops. startWorkout resumes it.
     */
    fun pauseWorkout() {
        // Example: now is 5,100,000 ms, so 5,100 s; with recording start 5,000 s, pauseStart is
        // 100.
        val pauseStart = ActivitySyncCallbacks.getCurrentMillis(Timestamp.Factory) / 1000 - getSessionStartMillis()
        GpsTrackingSessionService.sessionState.value =
            GpsTrackingSessionService.sessionState.value.copy(isDistancePaused = true)
        // Stopping the timer here and starting a new one in startWorkout keeps only one timer
        // running.
        durationTimer?.cancel()
        setState(
            state.value.copy(
                workoutState = GpsTrackingState.WorkoutState.PAUSED,
                trackingPauses = state.value.trackingPauses + TrainingSessionPauseTimeFrame(pauseStart, null)
            )
        )
    }

    /**
     * A workout can only be started or resumed with an activity chosen and location permitted.
     */
    fun verifyWorkoutState(): Boolean =
        state.value.activityDefinition != null &&
            state.value.locationPermissionState == GpsTrackingState.LocationPermissionState.GRANTED

    suspend fun stopWorkout(): TrainingSession? {
        // last() requires at least one pause frame and throws on an empty list. The last frame's
        // end is set to now, in seconds from the session start.
        val currentGpsPause = state.value.trackingPauses.last()
        currentGpsPause.pauseEnd =
            ActivitySyncCallbacks.getCurrentMillis(Timestamp.Factory) / 1000 - getSessionStartMillis()

        // The duration is computed after the frame is closed, so that frame is already subtracted
        // by getElapsedDuration.
        val activity = gpsTrackingInteractor.createActivityInstance(
            state.value.activityDefinition!!,
            Duration(getElapsedDuration(), TimeUnit.SECONDS)
        )

        val heartRates = BluetoothDeviceHeartRateSessionService.sessionState.value.recordedHeartRate
        val gpsPoints = GpsTrackingSessionService.sessionState.value.recordedLocations
        // A missing definition counts as no distance here, although the !! above already requires
        // one.
        val hasDistance = state.value.activityDefinition?.hasDistance ?: false
        // Only keep data recorded before the last pause began
        val validGpsPoints = gpsPoints.filter {
            it.timestampSeconds <
                (getSessionStartMillis() + currentGpsPause.pauseStart)
        }
        // Heart rate samples use the same cutoff, converted to seconds, so both series end at the
        // same moment.
        val validHeartRates = heartRates.filter {
            it.timestamp.toSeconds() <
                (getSessionStartMillis() + currentGpsPause.pauseStart)
        }
        // Throws if no recording start is stored in the GPS service state.
        val sessionStart = GpsTrackingSessionService.sessionState.value.timestampRecordingStarted!!
        val duplicatedPauses = state.value.trackingPauses

        // The user id comes from the created activity, and the !! requires it to be set. The
        // activity is saved with all pause frames and the filtered points.
        val trainingSession = TrainingSessionInteractor.instance.saveAsTrainingSession(
            activity.userId!!.toInt(),
            mutableListOf(activity),
            sessionStart,
            validHeartRates,
            maxHeartRateManager,
            gpsTrackingInteractor.heartRateCardioSessionInteractor,
            gpsTrackingInteractor.gpsCardioSessionInteractor,
            validGpsPoints,
            duplicatedPauses,
            hasDistance
        )
        // The timer is cancelled only after the save returns.
        durationTimer?.cancel()

        return trainingSession
    }

    /**
     * Stores where the location button sits on screen; the start card points its arrow there.
     */
    fun setTrackingButtonYOfScreen(position: Float) {
        setState(state.value.copy(locationButtonHorizontalPosition = position))
    }

    fun setHeartRateEnabled(isEnabled: Boolean) {
        setState(state.value.copy(isLocationEnabled = isEnabled))
    }

    fun onPermissionResult(
        permissionResult: PermissionResult,
        activity: GpsTrackerActivity,
        permissions: Array<String>
    ) {
        // Precise means a non-empty result in which every permission, fine and coarse, was
        // granted.
        val isPreciseLocationGranted =
            permissionResult.grantResults.isNotEmpty() &&
                permissionResult.grantResults.all { grantResult -> grantResult == PackageManager.PERMISSION_GRANTED }
        // Approximate matches fine denied and coarse granted, or a single denied result. Both
        // patterns rely on the fine-then-coarse order of locationPermissions.
        val isApproximatelyLocationGranted =
            permissionResult.grantResults.contentEquals(intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) ||
                permissionResult.grantResults.contentEquals(intArrayOf(PackageManager.PERMISSION_DENIED))

        when {
            isPreciseLocationGranted -> {
                setLocationPermissionState(GpsTrackingState.LocationPermissionState.GRANTED)
            }

            isApproximatelyLocationGranted -> {
                // If no rationale is offered for fine location after it was denied, the precise
                // permission is treated as permanently denied.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions.first())) {
                    setLocationPermissionState(GpsTrackingState.LocationPermissionState.PRECISE_PERMANENTLY_DENIED)
                } else {
                    setLocationPermissionState(GpsTrackingState.LocationPermissionState.ONLY_APPROXIMATE_GRANTED)
                }
            }

            // Neither permission offers a rationale, and a request has been made before; on the
            // first request the flag is already set by requestLocationPermission.
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions.first()) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions.last()) &&
                ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase, "requested_location_permisson", false) -> {
                setLocationPermissionState(GpsTrackingState.LocationPermissionState.PERMANENTLY_DENIED)
                // Re-requests once; the flag stops a loop of results and requests within this view
                // model.
                if (!permissionRationaleShown) {
                    requestLocationPermission(activity)
                    permissionRationaleShown = true
                }
            }

            else -> {
                // Covers every other case, including an empty grant result when none of the
                // earlier branches match.
                setLocationPermissionState(GpsTrackingState.LocationPermissionState.DENIED)
            }
        }
    }

    companion object {
        /**
         * Despite the name this returns seconds, and it throws if recording has not started. Every
         * pause offset is counted from this value.
         */
        fun getSessionStartMillis() = GpsTrackingSessionService.sessionState.value.timestampRecordingStarted!!.toSeconds()
    }
}
