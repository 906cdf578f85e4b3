/*
 * Does the same teardown as the register-card listener, but it also finishes the activity once the
 * exit animation ends.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view

import android.view.View
import android.view.animation.Animation

import velrato.android.virtuagym.pro.huxsport.R

class CoachOnboardingActivityExitActivityClosure(val activity: CoachOnboardingActivity) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        activity.binding.registerBackground.alpha = 0f
        activity.binding.registerOverlay.alpha = 0f
        activity.binding.registerCard.visibility = View.GONE
        activity.finish()
        // An enter animation of 0 means the screen coming back gets no animation, so only the
        // fade-out plays as this activity leaves.
        activity.overridePendingTransition(0, R.anim.activity_fade_out)
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
    override fun onAnimationStart(animation: Animation?) = Unit
}
