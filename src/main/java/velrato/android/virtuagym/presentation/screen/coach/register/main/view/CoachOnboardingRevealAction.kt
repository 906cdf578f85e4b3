/*
 * Runs one of two entrance sequences for the coach onboarding screen, chosen by kind. Kind 0
 * brings in the bottom content, logo, header background and header text. Any other kind restores
 * full opacity on the register views and slides the register card back in.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view

import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator

import velrato.android.common.extensions.setVisible
import velrato.android.virtuagym.pro.huxsport.R

// Kind 0 reveals the bottom content; any other kind slides the register card in.
class CoachOnboardingRevealAction(
    val activity: CoachOnboardingActivity,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            activity.binding.bottomContent.setVisible()
            val animationSlideUp = AnimationUtils.loadAnimation(activity, R.anim.coach_slide_bottom_in)
            animationSlideUp.interpolator = OvershootInterpolator(2.2f)
            activity.binding.bottomContent.animation = animationSlideUp
            activity.binding.logoImage.animate()
                .setInterpolator(OvershootInterpolator(2.2f))
                .scaleY(1f)
                .scaleX(1f)
                .setDuration(400)
            activity.binding.headerBackground
                .animate()
                .setStartDelay(50)
                .alpha(1f)
                .setDuration(0L)
            // The text fades in from 450 ms to 700 ms, starting after the 400 ms logo scale has
            // finished.
            activity.binding.headerText
                .animate()
                .setStartDelay(450)
                .alpha(1f)
                .setDuration(250)
            return
        }

        // The exit listeners leave these at 0, so they must be reset before the card can be seen
        // sliding in again.
        activity.binding.registerBackground.alpha = 1f
        activity.binding.registerOverlay.alpha = 1f
        activity.binding.registerCard.alpha = 1f
        activity.binding.registerCard.clearAnimation()
        val animationSlideIn =
            AnimationUtils.loadAnimation(activity, R.anim.coach_slide_register_card_in)
        activity.binding.registerCard.animation = animationSlideIn
        activity.presenter.isAnimating = true
    }

}
