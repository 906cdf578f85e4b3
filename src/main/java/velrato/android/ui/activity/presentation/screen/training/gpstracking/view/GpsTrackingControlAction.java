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
    public final int actionType;
    public final GpsTrackingViewModel viewModel;

    public GpsTrackingControlAction(GpsTrackingViewModel viewModel, int actionType) {
        this.actionType = actionType;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        // Any value other than 0 or 1 only hides the confirmation view. New action types must be
        // given their own case here.
        switch (actionType) {
            case 0:
                // Pause
                MutableStateFlow<GpsTrackingSessionState> sessionState = GpsTrackingSessionService.sessionState;
                // The final argument is the Kotlin copy$default mask, which marks which arguments
                // keep their current values. Changing the argument list means recomputing the
                // mask.
                sessionState.setValue(GpsTrackingSessionState.copy$default(sessionState.getValue(), null, null, null, 0.0f, false, false, 0.0, true, false, 383));
                // A pause is recorded relative to the session start. For example, a start at 1000
                // and now at 61000 store an offset of 60000.
                long currentMillis = ActivitySyncCallbacks.getCurrentMillis(Timestamp.Factory) - GpsTrackingViewModel.getSessionStartMillis();
                // A null end marks the pause as still open.
                TrainingSessionPauseTimeFrame pauseTrackingFrame = new TrainingSessionPauseTimeFrame(currentMillis, null);

                // The pause is added to the current state's list before the copy below, so the new
                // state carries it.
                viewModel.state.getValue().getTrackingPauses().add(pauseTrackingFrame);

                CountDownTimer countDownTimer = viewModel.durationTimer;
                if (countDownTimer != null) {
                    // Cancelling the timer stops the displayed duration from advancing while
                    // paused. A null timer is skipped.
                    countDownTimer.cancel();
                }
                GpsTrackingState value = viewModel.state.getValue();
                GpsTrackingState.WorkoutState workoutState = GpsTrackingState.WorkoutState.PAUSED;
                List<TrainingSessionPauseTimeFrame> trackingPauses = viewModel.state.getValue().getTrackingPauses();
                SpeedUnit speedUnit = SpeedUnit.KPH;
                // Speed is reset to 0 KPH while paused. The trailing number is the copy$default
                // mask for the arguments that are kept.
                viewModel.setState(GpsTrackingState.copy$default(value, null, false, workoutState, null, false, false, false, null, false, false, null, null, false, 0L, null, 0, new Speed(0.0f, speedUnit), null, null, false, 0.0f, trackingPauses, false, null, 14614523));
                break;
            case 1:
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
