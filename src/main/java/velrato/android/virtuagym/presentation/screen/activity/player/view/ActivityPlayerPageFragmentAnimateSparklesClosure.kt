/*
 * Animator listener that sets the fragment's done sparkles to 0.3 scale on start and runs the
 * caller's end action on end.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Listener for sparkle animations. */
class ActivityPlayerPageFragmentAnimateSparklesClosure internal constructor(
    private val fragment: ActivityPlayerPageFragment,
    private val endAction: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // The fragment is not used here; all work done at the end comes from the caller.
        endAction.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
        fragment.binding.run {
            doneSparkles.scaleX = 0.3f
            doneSparkles.scaleY = 0.3f
        }
    }
}
