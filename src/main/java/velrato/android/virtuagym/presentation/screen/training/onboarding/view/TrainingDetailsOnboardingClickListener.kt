/*
 * Handles the two onboarding buttons, chosen by mode. Mode 0 hides the next button and density
 * selector, shows the done button and three previews, and slides each preview to translationX 0
 * over 200 ms. Any other mode saves the selected density under a preference key and, if a
 * next-screen intent exists, starts it with a push-from-right transition.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view

import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.navigation.ActivityTransition

class TrainingDetailsOnboardingClickListener(
    val activity: TrainingDetailsOnboardingActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (mode) {
            0 -> {
                // Switch to the preview step and slide the preview items in
                val onboardingView = activity.presenter.view
                onboardingView.binding.nextButton.setGone()
                onboardingView.binding.doneButton.setVisible()
                onboardingView.binding.displayDensitySelector.setGone()
                onboardingView.binding.firstPreview.setVisible()
                onboardingView.binding.secondPreview.setVisible()
                onboardingView.binding.thirdPreview.setVisible()
                onboardingView.binding.firstPreview.animate().translationX(0f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(200L).start()
                onboardingView.binding.thirdPreview.animate().translationX(0f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(200L).start()
                // Only this animation carries start and end actions, so the runnables with modes 0
                // and 1 run once each rather than once per preview.
                onboardingView.binding.secondPreview.animate().translationX(0f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(200L)
                    .withStartAction(TrainingDetailsOnboardingAnimationRunnable(onboardingView, 0))
                    .withEndAction(TrainingDetailsOnboardingAnimationRunnable(onboardingView, 1))
                    .start()
            }
            else -> {
                val presenter = activity.presenter
                // Fails when the interactor was not injected
                presenter.displayDensityInteractor
                val displayDensity = presenter.view.binding.displayDensitySelector.getDisplayDensity()
                // Saving happens before the intent check, so the choice is stored even when no
                // next screen is started.
                VelratoAppBase.prefs.put(
                    displayDensity.id,
                    "usersettings.activity_list_item_display_density_option"
                )
                val onboardingView = presenter.view
                val intent: Intent? = onboardingView.nextScreenIntent
                // With a null intent nothing is started, and this screen stays open because finish
                // is not called here.
                if (intent != null) {
                    onboardingView.startActivity(intent)
                    val transition = ActivityTransition.PUSH_IN_FROM_RIGHT
                    onboardingView.overridePendingTransition(transition.enterAnim, transition.exitAnim)
                }
            }
        }
    }
}
