/*
 * Reports how long a session has run by formatting the elapsed time since sessionStartTime on
 * every 100 ms tick and passing the text to durationCallback.
 */
package velrato.android.features.devices.domain.ant.session

import android.os.CountDownTimer

import velrato.android.common.domain.conversion.Duration

import java.util.concurrent.TimeUnit

class AntSessionObvadorInteractorStartDurationTimerClosure(
    private val sessionStartTime: Long,
    private val antSessionObvadorInteractor: AntSessionObvadorInteractor,
    private val durationCallback: (String) -> Unit
) : CountDownTimer(
    86_400_000L, // 1000 * 60 * 60 * 24
    100

) {
    override fun onFinish() {
        // If the interactor holds no timer, nothing restarts and duration updates stop once the 24
        // hours have elapsed.
        antSessionObvadorInteractor.countDownTimer?.start()
    }

    override fun onTick(millisUntilFinished: Long) {
        // The value shown comes from the wall clock, not millisUntilFinished; for example, a start
        // 90,500 ms ago gives Duration(90500, MILLISECONDS) for formatting.
        val sessionDurationMillis = System.currentTimeMillis() - sessionStartTime
        val sessionDuration = Duration(sessionDurationMillis, TimeUnit.MILLISECONDS)
        val durationString = antSessionObvadorInteractor.durationFormatter.formatDuration(
            sessionDuration
        )
        durationCallback(durationString)
    }
}
