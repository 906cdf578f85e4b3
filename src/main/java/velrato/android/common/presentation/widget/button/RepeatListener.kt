package velrato.android.common.presentation.widget.button

import android.os.Handler
import android.view.MotionEvent
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred


/**
 * A class, that can be used as a TouchListener on any view (e.g. a Button).
 * It cyclically runs a clickListener, emulating keyboard-like behaviour. First
 * click is fired immediately, next one after the initialDelay, and subsequent
 * ones after the repeatInterval.
 */
@StabilityInferred(parameters = 0)
class RepeatListener(
    private val initialDelay: Int,
    private val repeatInterval: Int,
    private val clickListener: View.OnClickListener?,
    /* Optionally lowers the delay between repeats after each onClick. */
    private val accelerate: Boolean
) : View.OnTouchListener {
    /**
     * Bound to the looper of the thread that builds the listener, so it must be built on a thread
     * with a looper, normally the main thread.
     */
    private val handler = Handler()
    private var pressedView: View? = null
    private var currentInterval = 200

    private val repeatRunnable = object : Runnable {
        override fun run() {
            // Stops repeating as soon as the pressed view gets disabled, releasing its pressed
            // state.
            if (pressedView!!.isEnabled) {
                // The next repeat is scheduled before the click so a slow listener does not
                // stretch the interval.
                handler.postDelayed(this, currentInterval.toLong())
                if (accelerate) {
                    // Each repeat shortens the interval by 2 percent, e.g. 100 ms, 98, 96, 94;
                    // it stops at 16 ms, about one screen frame, so it never shrinks to 0.
                    currentInterval = (currentInterval * 0.98).toInt().coerceAtLeast(minOf(currentInterval, 16))
                }

                clickListener?.onClick(pressedView)
            } else {
                handler.removeCallbacks(this)
                pressedView!!.isPressed = false
                pressedView = null
            }
        }
    }

    /**
     * @param initialDelay The interval after first click event
     * @param repeatInterval The interval after second and other click
     * events
     * @param clickListener The OnClickListener, that will be called
     * periodically
     * @param accelerate Whether to accelerate
     */
    init {
        // Zero is allowed and gives repeats with no delay.
        if (initialDelay < 0 || repeatInterval < 0) {
            throw IllegalArgumentException("negative values")
        }
        // Replaces the default of 200 so the first repeat uses repeatInterval.
        this.currentInterval = repeatInterval
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Drops any pending repeat from an earlier press so only one chain runs.
                handler.removeCallbacks(repeatRunnable)
                handler.postDelayed(repeatRunnable, initialDelay.toLong())
                pressedView = view
                view.isPressed = true
                clickListener?.onClick(view)
                // Consumes the down event so the later up and cancel events reach this listener.
                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(repeatRunnable)
                if (accelerate) {
                    // Restores the starting speed for the next press.
                    currentInterval = repeatInterval
                }

                pressedView?.isPressed = false
                pressedView = null
                return true
            }
        }

        // Moves and other actions are not consumed, so they fall through to the view.
        return false
    }

}
