/*
 * Shows how long the heart-rate session has run, counted from the first recorded heart rate, and
 * shows 00:00 when none is recorded. It then waits one second and calls the presenter's
 * startHeartRateTimer, so each run leads to the next.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.features.heartrate.domain.model.HeartRate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

internal class ScheduleEventDetailPresenterUpdateHeartRateTimerClosure(
    val presenter: ScheduleEventDetailPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        var timer: String = "00:00"
        val firstHeartRate: HeartRate? = presenter.heartRateSessionState().recordedHeartRate.firstOrNull()
        if (firstHeartRate != null) {
            val startSeconds: Long = firstHeartRate.timestamp.toSeconds()
            // Elapsed whole seconds: a first rate at 1000 s and a current time of 1075 s give 75,
            // which is formatted as a 75-second Duration.
            val actualDuration: Long = Timestamp.Factory.now().toSeconds() - startSeconds
            timer = presenter.durationFormatter.formatDuration(Duration(actualDuration, TimeUnit.SECONDS))
        }
        presenter.view.binding.heartRateBox.setTimerText(timer)
        delay(1000L)
        presenter.startHeartRateTimer()
    }
}
