/*
 * One Function0 class drives every stage of the swipe-actions onboarding animation, and the action
 * code picks the stage. The delayed start passes steps 0 and 1 to animateSwipe. Step 1 calls
 * animateSwipe again with steps 2 and 3, step 3 grows the touch indicator and hands step 4 to its
 * end action, and step 4 restarts the animation. Every stage except 5 changes views through the
 * activity's binding and returns Unit; stage 5 instead returns the forwarded Intent.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view;

import android.content.Intent;
import android.view.animation.AccelerateDecelerateInterpolator;

import velrato.android.common.extensions.UIExtensionsUtils;
import velrato.android.virtuagym.pro.huxsport.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingStepFunction implements Function0 {

    public final int action;
    public final TrainingDetailsOnboardingActivity activity;

    public OnboardingStepFunction(final TrainingDetailsOnboardingActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (action) {
            case 0: {
                // Switches the prompt to the left-swipe text. The right arrow and right action
                // fade out quickly, while their left counterparts fade in over 200 ms.
                activity.getBinding().swipeActionText.setText(R.string.training_detail_onboarding_swipe_actions_to_left);
                UIExtensionsUtils.fadeOutQuick(activity.getBinding().swipeRightArrow);
                UIExtensionsUtils.fadeIn(activity.getBinding().swipeLeftArrow, 200L);
                UIExtensionsUtils.fadeOutQuick(activity.getBinding().swipeRightAction);
                UIExtensionsUtils.fadeIn(activity.getBinding().swipeLeftAction, 200L);
                return Unit.INSTANCE;
            }
            case 1: {
                // Uses a delay of 0 instead of the delay stored by the delayed start.
                activity.animateSwipe(0.0F, new OnboardingStepFunction(activity, 2), new OnboardingStepFunction(activity, 3));
                return Unit.INSTANCE;
            }
            case 2: {
                activity.getBinding().swipeActionText.setText(R.string.training_detail_onboarding_swipe_actions_hold);
                UIExtensionsUtils.fadeOutQuick(activity.getBinding().swipeLeftArrow);
                // Unlike the arrow, which uses the quick fade, the left action fades out over the
                // same 200 ms used for the hold indicator's fade-in.
                UIExtensionsUtils.fadeOut(activity.getBinding().swipeLeftAction, 200L);
                UIExtensionsUtils.fadeIn(activity.getBinding().holdIndicator, 200L);
                return Unit.INSTANCE;
            }
            case 3: {
                // Created before the animation starts so it can be handed, together with the
                // activity, to the indicator animation's end action.
                OnboardingStepFunction restart = new OnboardingStepFunction(activity, 4);
                // Scale and alpha are reset to 0 first, so every pass starts from a collapsed,
                // invisible indicator, even after an earlier pass left it at 1.5x scale and 0.2
                // alpha.
                activity.getBinding().touchIndicator.setScaleX(0.0F);
                activity.getBinding().touchIndicator.setScaleY(0.0F);
                activity.getBinding().touchIndicator.setAlpha(0.0F);
                // After a 200 ms start delay, the indicator grows to 1.5x scale and 0.2 alpha over
                // 400 ms with ease-in-out timing.
                activity.getBinding().touchIndicator.animate().scaleY(1.5F).scaleX(1.5F).alpha(0.2F).setStartDelay(200L).setDuration(400L)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .withEndAction(new com.google.android.exoplayer2.video.spherical.ViewTaskRunnable(21, activity, restart)).start();
                return Unit.INSTANCE;
            }
            case 4: {
                activity.restartAnimation();
                return Unit.INSTANCE;
            }
            case 5: {
                // Unlike the other stages, this returns a value: the Intent stored under
                // extra_forward_intent in the activity's launching Intent, or null when that extra
                // is absent.
                return (Intent) activity.getIntent().getParcelableExtra("extra_forward_intent");
            }
            default: {
                // Codes outside 0 to 5 set the right-swipe text, hide the hold indicator quickly
                // and fade the right arrow and right action in over 200 ms.
                activity.getBinding().swipeActionText.setText(R.string.training_detail_onboarding_swipe_actions_to_right);
                UIExtensionsUtils.fadeOutQuick(activity.getBinding().holdIndicator);
                UIExtensionsUtils.fadeIn(activity.getBinding().swipeRightArrow, 200L);
                UIExtensionsUtils.fadeIn(activity.getBinding().swipeRightAction, 200L);
                return Unit.INSTANCE;
            }
        }
    }

}
