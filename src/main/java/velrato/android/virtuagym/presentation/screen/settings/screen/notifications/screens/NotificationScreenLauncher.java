/*
 * Turns a press on a notification settings screen into a coroutine launch. invoke starts one of
 * two closures in the held scope, passing the view model and the argument cast to the type that
 * kind needs. The Job from launch is dropped and Unit is returned, so callers cannot cancel or
 * await the work through this object.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens;

import androidx.navigation.NavController;

import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

// Launches a screen coroutine; the argument is a SettingsNotificationState for kind 0, otherwise a NavController.
public final class NotificationScreenLauncher implements Function0 {
    /**
     * Picks the branch in invoke: 0 takes the schedule closure, and every other value, negatives
     * included, takes the social closure.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final FitnessSettingsNotificationViewModel viewModel;
    /**
     * Held untyped. A mismatch with kind throws ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object argument;

    public NotificationScreenLauncher(CoroutineScope coroutineScope, FitnessSettingsNotificationViewModel fitnessSettingsNotificationViewModel, Object argument, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.viewModel = fitnessSettingsNotificationViewModel;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The coroutine starts at once in the scope's own context.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleNotificationScreenScheduleNotificationScreenClosure3x2x2x1x1(this.viewModel, (SettingsNotificationState) this.argument));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, SocialNotificationScreenSocialNotificationScreenClosure2x1x1x1x1Kt.SocialNotificationScreenSocialNotificationScreenClosure2x1x1x1x1(this.viewModel, (NavController) this.argument));
                return Unit.INSTANCE;
        }
    }
}
