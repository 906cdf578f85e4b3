/*
 * Wraps three workout controls in one Kotlin Function0, chosen by an action type fixed at
 * construction. The pause path writes to two places in a set order: it first marks distance as
 * paused in the session state shared through GpsTrackingSessionService.Companion, then records a
 * pause frame on the view model state, stops the duration timer and publishes a PAUSED state. The
 * start and hide paths hand the work straight to the view model.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import android.os.CountDownTimer;

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks;
import velrato.android.activity_core.trainingsessions.model.TrainingSessionPauseTimeFrame;
import velrato.android.common.data.unit.Speed;
import velrato.android.common.data.unit.SpeedUnit;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.gps_tracking.domain.model.state.GpsTrackingSessionState;
import velrato.android.gps_tracking.service.GpsTrackingSessionService;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Function0 implementation for gps tracking control actions.
 * Action type 0 pauses the workout, 1 starts it, any other value hides the confirmation view.
 */
public final class GpsTrackingControlAction implements Function0<Unit> {
    /**
     * Negative values and values above 1 both take the hide-confirmation branch.
     */
    public final int actionType;
    public final GpsTrackingViewModel viewModel;

    public GpsTrackingControlAction(GpsTrackingViewModel viewModel, int actionType) {
        this.actionType = actionType;
        this.viewModel = viewModel;
    }

    /**
     * Always returns Unit; no branch reports whether its change took effect.
     */
    @Override
    public final Unit invoke() {
        switch (actionType) {
            case 0:
                // Pause
                MutableStateFlow<GpsTrackingSessionState> sessionState = GpsTrackingSessionService.Companion.getSessionState();
                // Every value is kept except isDistancePaused, which is set.
                GpsTrackingSessionState session = sessionState.getValue();
                sessionState.setValue(session.copy(session.getRecordedLocations(), session.getTimestampRecordingStarted(),
                        session.getLastKnownLocation(), session.getLastKnownSpeedMetersPerSecond(), session.isRecording(),
                        session.getHasAccessToLocation(), session.getSessionDistanceInMeters(), true, session.isFirstEntryAfterPause()));
                // An offset in milliseconds from the session start, not a wall-clock time; e.g. a
                // start of 1,000,000 and a current time of 1,090,000 gives 90,000.
                long currentMillis = ActivitySyncCallbacks.getCurrentMillis(Timestamp.Factory) - GpsTrackingViewModel.Companion.getSessionStartMillis();
                TrainingSessionPauseTimeFrame pauseTrackingFrame = new TrainingSessionPauseTimeFrame(currentMillis, null);

                // The frame is added in place to the list held by the current state, before any
                // copy is made, so the list carried into the new state below already contains it.
                viewModel.getState().getValue().getTrackingPauses().add(pauseTrackingFrame);

                // Guarded because getDurationTimer can return null; cancelling stops the running
                // countdown while the workout is paused.
                CountDownTimer countDownTimer = viewModel.getDurationTimer();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                GpsTrackingState value = viewModel.getState().getValue();
                GpsTrackingState.WorkoutState workoutState = GpsTrackingState.WorkoutState.PAUSED;
                // Read again from the state, which still returns the list changed above, so the
                // new pause frame is kept in the copy.
                List<TrainingSessionPauseTimeFrame> trackingPauses = viewModel.getState().getValue().getTrackingPauses();
                SpeedUnit speedUnit = SpeedUnit.KPH;
                // Speed is reset to 0 KPH while paused; every other value is kept.
                viewModel.setState(value.copy(value.getActivityDefinition(), value.isLoading(), workoutState, value.getBottomSheetType(),
                        value.isBottomSheetVisible(), value.isHeartRateDeviceBonded(), value.isAnyHeartRateDeviceSupported(),
                        value.getLocationPermissionState(), value.isLocationEnabled(), value.isObvadorStarted(), value.getSelectedZone(),
                        value.getConfirmationViewType(), value.getShouldRequestLocationServices(), value.getWorkoutDurationSeconds(),
                        value.getWorkoutDistance(), value.getWorkoutCalories(), new Speed(0.0f, speedUnit), value.getWorkoutAverageSpeed(),
                        value.getWorkoutAveragePace(), value.isObvadorEnabledInClub(), value.getLocationButtonHorizontalPosition(),
                        trackingPauses, value.getAttemptedToConnectHeartRate(), value.getDevicePromotionShopUrl(),
                        value.getOpenLocationSettings(), value.isRecordingComposedSession()));
                break;
            case 1:
                // Starting is left entirely to the view model; this action changes nothing else
                // for it.
                viewModel.startWorkout();
                break;
            default:
                // Hide the confirmation view
                viewModel.showConfirmation(GpsTrackingState.ConfirmationViewType.NONE);
                break;
        }
        return Unit.INSTANCE;
    }
}
