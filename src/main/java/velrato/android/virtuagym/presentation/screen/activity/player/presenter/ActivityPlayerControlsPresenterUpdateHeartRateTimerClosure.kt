/*
 * Drives a once-per-second heart-rate timer display: each run reads the session state, formats the
 * seconds since the first recorded heart rate, sends the text to the presenter's view, waits a
 * second, sets the running flag and launches a fresh instance on the presenter's scope.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the time passed since the first heart rate of the session, waits a second
 * and then launches itself again on the presenter's scope.
 */
internal class ActivityPlayerControlsPresenterUpdateHeartRateTimerClosure(
    private val presenter: ActivityPlayerControlsPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Takes the earliest recorded reading, so the timer counts from the first heart rate; null
        // when nothing is recorded yet.
        val lastUpdateTime = BluetoothDeviceHeartRateSessionService
            .sessionState
            .value
            .recordedHeartRate
            .firstOrNull()
            ?.timestamp
            ?.toSeconds()
        val heartRateText = if (lastUpdateTime != null) {
            val now = Timestamp.Factory.now().toSeconds()
            // Both values are whole seconds, e.g. first reading at 100 and now at 165 gives a
            // 65-second duration.
            presenter.durationFormatter.formatDuration(
                Duration(
                    duration = now - lastUpdateTime,
                    timeUnit = TimeUnit.SECONDS,
                )
            )
        } else {
            "00:00"
        }
        presenter.view.updateHeartRateText(heartRateText)
        // The one-second wait sets the refresh rate and is a point where cancellation can stop the
        // chain.
        delay(1000L)
        presenter.isHeartRateTimerRunning = true
        // Schedules the next run as a new coroutine rather than looping, so the chain ends only
        // when the scope cancels it or stops starting it.
        presenter.coroutineScope.launch(block = ActivityPlayerControlsPresenterUpdateHeartRateTimerClosure(presenter))
    }
}
