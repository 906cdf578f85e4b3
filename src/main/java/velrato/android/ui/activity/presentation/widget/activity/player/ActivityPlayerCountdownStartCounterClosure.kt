/*
 * Advances the countdown widget one number per second. It polls every 100 ms, and each time the
 * remaining time falls a whole second below remainingByRef, it lowers both shared references,
 * notifies the listener and starts the next scale-out. onFinish shows "Go" going out, plays the
 * end signal and reports completion.
 */
package velrato.android.ui.activity.presentation.widget.activity.player

import android.os.CountDownTimer
import java.util.concurrent.atomic.AtomicReference

class ActivityPlayerCountdownStartCounterClosure(
    private val remainingByRef: AtomicReference<Long?>,
    private val secondsLeft: AtomicReference<Int?>,
    private val countdown: ActivityPlayerCountdown
) : CountDownTimer(remainingByRef.get()!!, 100) {
    override fun onFinish() {
        countdown.startScaleDownAnimation("Go")
        countdown.audioPlayer.playEndSignal()

        countdown.listener?.onCountdownFinished()
    }
    override fun onTick(millisUntilFinished: Long) {
        val remaining = remainingByRef.get()!!
        // Starting from 3000, the first step fires below 2000 and leaves remaining at 2000 and
        // secondsLeft at 2.
        if (millisUntilFinished < remaining - 1000) {
            remainingByRef.set(remaining - 1000)
            secondsLeft.set(secondsLeft.get()!! - 1)
            countdown.listener?.onCountdownTick(countdown.startTime, secondsLeft.get()!! - 1)
            countdown.startScaleDownAnimation(secondsLeft.get()!!.toString())
        }
    }
}
