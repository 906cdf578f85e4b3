/*
 * Turns taps on the pause screen into actions on a WorkoutPause, chosen by the integer code given
 * at construction. Code 0 picks start, stop or resume from the pause's started and running flags.
 * Every other code, including 1 and 2, zeroes the countdown's remaining time, cancels it, fades
 * the pause view out over 500 ms and then hides it.
 */
package velrato.android.ui.activity.presentation.widget.dialog.activity

import android.animation.Animator
import android.view.View

class WorkoutPauseClickListener internal constructor(private val pause: WorkoutPause, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Not yet started means a first start; started and running means stop; started but not
            // running means resume.
            0 -> if (!pause.started) {
                pause.startCountdown()
            } else if (pause.running) {
                pause.stopCountdown()
            } else {
                pause.resumeCountdown()
            }

            1 -> {
                pause.countdown.remaining = WorkoutPause.DEFAULT_VALUE
                pause.countdown.cancel()
                // The fragment's view must exist here, since it is dereferenced with !! for the
                // fade.
                pause.view!!.animate().alpha(0f).duration = 500
                pause.view!!.animate().setListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {
                        // do nothing
                    }

                    // The view is checked again because it may be destroyed during the 500 ms
                    // fade.
                    override fun onAnimationEnd(animation: Animator) {
                        if (pause.view != null) {
                            pause.view!!.visibility = View.INVISIBLE
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        // do nothing
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // do nothing
                    }
                })
            }

            else -> {
                // Identical to the skip branch; any code other than 0 or 1 lands here.
                pause.countdown.remaining = WorkoutPause.DEFAULT_VALUE
                pause.countdown.cancel()
                pause.view!!.animate().alpha(0f).duration = 500
                pause.view!!.animate().setListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {
                        // do nothing
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (pause.view != null) {
                            pause.view!!.visibility = View.INVISIBLE
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        // do nothing
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // do nothing
                    }
                })
            }
        }
    }
}
