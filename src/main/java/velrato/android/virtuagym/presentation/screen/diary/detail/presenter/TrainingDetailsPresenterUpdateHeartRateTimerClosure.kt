/*
 * Runs as the coroutine body for one heart-rate timer tick. It shows the time elapsed since the
 * first recorded heart-rate sample, or 00:00 when there are no samples, waits one second, then
 * calls onHeartRateUpdated.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TrainingDetailsPresenterUpdateHeartRateTimerClosure(
    private val presenter: TrainingDetailsPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val firstTimeStampMillis = presenter.getHeartRateSessionState().recordedHeartRate.firstOrNull()?.timestamp
        val timerText = firstTimeStampMillis?.let {
            presenter.durationFormatter.formatDuration(
                Duration(
                    Timestamp.now().toSeconds() - it.toSeconds(),
                    TimeUnit.SECONDS
                )
            )
        } ?: "00:00"
        presenter.view.binding.heartRateBox.setTimerText(timerText)
        // The delay comes after the text update, so the new value appears at once and
        // onHeartRateUpdated runs at least one second later.
        delay(1000L)
        presenter.onHeartRateUpdated()
    }
}
