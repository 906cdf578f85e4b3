/*
 * Runs a spoken, animated start countdown inside a RelativeLayout. startCounter waits one second,
 * then each second the current number shrinks and fades out, and the next number (or "Go" after 1)
 * pops in and is spoken by the injected audio player. The listener hears the new count each time.
 * The first second is driven by a delayed Runnable, and later seconds by
 * ActivityPlayerCountdownStartCounterClosure, a CountDownTimer that shares this view's count and
 * calls back into its animation methods and audioPlayer. Callers set startTime and listener before
 * startCounter, and the timer reads startTime on every tick.
 */
package velrato.android.ui.activity.presentation.widget.activity.player

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import java.util.concurrent.atomic.AtomicReference
import velrato.android.features.ui.activity.databinding.WidgetActivityPlayerCountdownBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ActivityPlayerCountdown(context: Context, attributeSet: AttributeSet) :
        RelativeLayout(context, attributeSet) {

    @Inject lateinit var audioPlayer: ActivityAudioPlayer
    /**
     * Seconds to count down from; the timer runs for startTime * 1000 ms.
     */
    var startTime: Int = 0

    interface Listener {
        /**
         * currentTime is the number now appearing, one below the number going out: with startTime
         * 3 the calls carry 2, then 1, then 0 as "Go" appears.
         */
        fun onCountdownTick(startTime: Int, currentTime: Int)
        fun onCountdownFinished()
    }

    var listener: Listener? = null
    var countDownTimer: CountDownTimer? = null
    /** The runnable that starts the next countdown tick, while one is pending. */
    var animator: Runnable? = null
    private val binding = WidgetActivityPlayerCountdownBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Injection has to come first, because audioPlayer is lateinit and reading it on the next
        // line before injection would throw.
        InjectorActivityUI.viewComponent(this).injectActivityPlayerCountdown(this)
        ActivityAudioPlayer.restartSpeech(audioPlayer)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Runs the per-second countdown from [startTime], a second after the first number scaled in:
     * each second scales the shown number out (and the next one in) and ticks the listener; the
     * timer's end says "Go" and calls onCountdownFinished (ActivityPlayerCountdownStartCounterClosure).
     */
    fun startCounter() {
        // Shared with the timer, which decrements it each second, so the first tick and the timer
        // agree on the number shown.
        val count = AtomicReference<Int?>(startTime)
        val tick = Runnable {
            startScaleDownAnimation(count.get().toString())
            listener?.onCountdownTick(startTime, count.get()!! - 1)
            // Any previous timer is cancelled before it is replaced, so only one countdown runs.
            countDownTimer?.cancel()
            countDownTimer = ActivityPlayerCountdownStartCounterClosure(AtomicReference<Long?>(startTime * 1000L), count, this).start()
        }
        animator = tick
        // With startTime 3: at 1 s "3" goes out and "2" comes in. The 3000 ms timer then moves to
        // "1" and then to "Go" as its remaining time drops below 2000 ms and then below 1000 ms,
        // and onFinish follows.
        postDelayed(tick, 1000)
    }

    fun startScaleDownAnimation(text: String) {
        binding.countdownText.text = text
        binding.countdownText.alpha = 1f
        val scaleDown = ScaleAnimation(
            1f,
            0.25f,
            1f,
            0.25f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        val fadeOut = AlphaAnimation(1f, 0f)
        // true makes both children share the accelerate interpolator, and the 400 ms duration also
        // applies to both.
        val scaleFade = AnimationSet(true)
        scaleFade.interpolator = AccelerateInterpolator()
        scaleFade.addAnimation(scaleDown)
        scaleFade.addAnimation(fadeOut)
        scaleFade.duration = 400
        scaleFade.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                try {
                    // For "Go", toInt throws and the empty catch stops there, so the final
                    // scale-out has no scale-in after it.
                    val number = text.toInt()
                    if (number == 1) {
                        startScaleUpAnimation("Go")
                    } else {
                        startScaleUpAnimation((number - 1).toString())
                    }
                } catch (exception: Exception) {}
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.countdownText.startAnimation(scaleFade)
        // fillAfter keeps the text shrunk and invisible once the animation ends, until the next
        // animation replaces it.
        binding.countdownText.animation.fillAfter = true
    }

    fun startScaleUpAnimation(text: String) {
        audioPlayer.speak(text)
        binding.countdownText.text = text
        val scaleUp = ScaleAnimation(
            0.25f,
            1f,
            0.25f,
            1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleUp.interpolator = OvershootInterpolator()
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.interpolator = AccelerateInterpolator()
        // false lets each child keep its own interpolator: overshoot on the scale and accelerate
        // on the fade.
        val scaleFadeIn = AnimationSet(false)
        scaleFadeIn.addAnimation(scaleUp)
        scaleFadeIn.addAnimation(fadeIn)
        scaleFadeIn.duration = 200
        binding.countdownText.startAnimation(scaleFadeIn)
        binding.countdownText.animation.fillAfter = true
    }
}
