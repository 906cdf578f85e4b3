/*
 * Shows a full-screen countdown overlay that counts down from `seconds` to 1 and then reports the
 * result to `countDownListener`. `startCounter` shows the layout and the first number, then starts
 * a timer that shows the next lower number at each whole second, with a zoom-and-fade animation.
 * When the timer finishes, the overlay is hidden and `onCountDownFinished` is called. `stop`
 * cancels the timer, hides the overlay and calls `onCountDownAborted`. Set `seconds` before
 * calling `startCounter`.
 */
package velrato.android.common.presentation.widget.secondscounter.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.WidgetCounterBinding
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.StartCountDownListener

class SecondsCounter(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetCounterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var seconds: Int = INITIAL_VALUE
    private var timer: CountDownTimer? = null
    var countDownListener: StartCountDownListener? = null

    init {
        inject()
        binding.counterLayout.setOnClickListener {
            // Nothing to do here. We just do this to prevent clicks from going through the counter
        }
    }

    /**
     * The abort callback fires even if no countdown was running. Cancelling the timer also stops
     * `onFinish` from running later.
     */
    fun stop() {
        timer?.cancel()
        binding.numberTextView.clearAnimation()
        hideCounter()
        countDownListener?.onStartCountDownAborted()
    }

    /*
     * Empty interface for counter listeners.
     */
    interface Listener

    private fun inject() {
        CommonInjector.getViewComponent(this).injectSecondsCounter(this)
    }

    private fun hideCounter() {
        binding.counterLayout.visibility = View.INVISIBLE
    }

    private fun showNumber(number: Int) {
        binding.numberTextView.text = number.toString()
        binding.numberTextView.alpha = 1F

        // The number shrinks to a quarter of its size around its center over 1000 ms. The fade
        // starts at 400 ms and lasts 600 ms, so both animations end together, one second after
        // they start, just as the next number is due.
        val zoomAnimation = ScaleAnimation(
            1f,
            .25f,
            1f,
            .25f,
            Animation.RELATIVE_TO_SELF,
            .5f,
            Animation.RELATIVE_TO_SELF,
            .5f
        )
        zoomAnimation.duration = 1000L

        val fadeAnimation = AlphaAnimation(1f, 0f)
        fadeAnimation.startOffset = 400L
        fadeAnimation.duration = 600L

        val animationSet = AnimationSet(false)
        animationSet.addAnimation(zoomAnimation)
        animationSet.addAnimation(fadeAnimation)

        binding.numberTextView.startAnimation(animationSet)
        // `fillAfter` keeps the number shrunk and invisible after the animation ends, so it stays
        // hidden until the next `showNumber` call resets it.
        binding.numberTextView.animation.fillAfter = true
    }

    fun startCounter() {
        binding.counterLayout.visibility = View.VISIBLE
        var secondsLeft = seconds
        // `millisLeft` holds the remaining time at which the number last changed; the next number
        // is shown once the countdown drops a full second below it.
        var millisLeft: Long = seconds * 1000L
        showNumber(secondsLeft)
        // The old timer is cancelled first so a restart does not leave two timers both counting
        // down and hiding the overlay.
        timer?.cancel()
        timer = object : CountDownTimer(millisLeft, 100L) {
            override fun onFinish() {
                hideCounter()
                countDownListener?.onCountDownFinished()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Example with `seconds` = 3 (`millisLeft` = 3000): the first tick below 2000 ms
                // sets `millisLeft` to 2000 and shows 2. The first tick below 1000 ms shows 1. 0
                // is never shown, because `onFinish` hides the overlay instead.
                if (millisUntilFinished < millisLeft - 1000L) {
                    millisLeft -= 1000L
                    secondsLeft -= 1
                    showNumber(secondsLeft)
                }
            }
        }
            .start()
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
