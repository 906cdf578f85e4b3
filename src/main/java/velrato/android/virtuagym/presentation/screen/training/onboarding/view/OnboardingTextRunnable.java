/*
 * A Runnable for the onboarding activity with two behaviours. Action 0 sets the title and
 * description to the swipe-actions texts, and any other code restarts the animation.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view;

import velrato.android.virtuagym.pro.huxsport.R;

public final class OnboardingTextRunnable implements Runnable {

    public final int action;
    public final TrainingDetailsOnboardingActivity activity;

    public OnboardingTextRunnable(final TrainingDetailsOnboardingActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                activity.getBinding().title.setText(R.string.training_detail_onboarding_swipe_actions_title);
                activity.getBinding().description.setText(R.string.training_detail_onboarding_swipe_actions_description);
                return;
            default:
                // Has the same effect as OnboardingStepFunction step 4, but in Runnable form.
                activity.restartAnimation();
                return;
        }
    }

}
