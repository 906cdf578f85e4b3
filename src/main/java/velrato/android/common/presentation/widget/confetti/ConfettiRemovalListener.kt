package velrato.android.common.presentation.widget.confetti

import android.animation.Animator
import android.widget.ImageView

/**
 * Removes the confetti image from the view once its animation has ended
 */
class ConfettiRemovalListener(
    private val confettiView: ConfettiView,
    private val imageView: ImageView
) : Animator.AnimatorListener {

    /**
     * A cancelled animation leaves the image attached to the view.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        confettiView.removeView(imageView)
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
