/*
 * Composes one of the three notification settings screens again with stored arguments, chosen by
 * variant. When invoked with a Composer and an int, it passes the view model, the NavController,
 * the Composer and recomputed change flags to the activity, goals or social screen, then returns
 * Unit.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsNotificationScreenContent implements Function2 {
    // Selects which notification screen this instance recomposes.
    public final int variant;
    public final FitnessSettingsNotificationViewModel viewModel;
    public final NavController navController;
    /**
     * Change flags from the original composition; the same value is reused on every later call.
     */
    public final int changed;

    public SettingsNotificationScreenContent(FitnessSettingsNotificationViewModel fitnessSettingsNotificationViewModel, NavController navController, int changed, int variant) {
        this.variant = variant;
        this.viewModel = fitnessSettingsNotificationViewModel;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // The second argument is unboxed but ignored; only the Composer is passed on.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // Bit 0 is set first, so changed 4 becomes 5, and then updateChangedFlags
                // recomputes the flags passed to the screen.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActivityNotificationScreenKt.ActivityNotificationScreen(this.viewModel, this.navController, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GoalsNotificationScreenKt.GoalsNotificationScreen(this.viewModel, this.navController, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 shows the social screen.
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SocialNotificationScreenKt.SocialNotificationScreen(this.viewModel, this.navController, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
