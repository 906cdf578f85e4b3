/*
 * A Kotlin no-argument function that, when invoked, starts the onboarding swipe animation on
 * TrainingDetailsOnboardingActivity with the stored delay and returns Unit.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingDelayedStartFunction implements Function0 {

    public final TrainingDetailsOnboardingActivity activity;
    public final float delay;

    public OnboardingDelayedStartFunction(final TrainingDetailsOnboardingActivity activity, final float delay) {
        this.activity = activity;
        this.delay = delay;
    }

    @Override
    public Object invoke() {

        // Steps 0 and 1 are the callbacks. Step 1 calls animateSwipe again with steps 2 and 3, so
        // this call heads the whole chain of steps.
        activity.animateSwipe(delay, new OnboardingStepFunction(activity, 0), new OnboardingStepFunction(activity, 1));

        return Unit.INSTANCE;
    }
}
