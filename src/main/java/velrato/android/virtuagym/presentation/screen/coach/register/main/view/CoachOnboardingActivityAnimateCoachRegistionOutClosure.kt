/*
 * When the register card's exit animation ends, this hides the card and makes the background and
 * overlay fully transparent, leaving the activity open. The reveal action for any nonzero kind
 * restores these values.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view

import android.view.View
import android.view.animation.Animation

class CoachOnboardingActivityAnimateCoachRegistionOutClosure(val activity: CoachOnboardingActivity) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        activity.binding.registerBackground.alpha = 0f
        activity.binding.registerOverlay.alpha = 0f
        activity.binding.registerCard.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
    override fun onAnimationStart(animation: Animation) = Unit
}
