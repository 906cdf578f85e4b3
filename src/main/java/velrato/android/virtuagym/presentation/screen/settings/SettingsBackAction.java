/*
 * Kotlin no-argument function object that captures a route, a callback and a navigation
 * controller, and picks one of two back actions each time it is invoked.
 */
package velrato.android.virtuagym.presentation.screen.settings;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Back handling: leaves via the callback on the privacy route, otherwise pops the back stack. */
public final class SettingsBackAction implements Function0 {
    public final FitnessSettingScreenRoutes $route;
    public final Function0<Unit> $onPrivacyClick;
    public final NavHostController $navController;

    public SettingsBackAction(FitnessSettingScreenRoutes $route, Function0<Unit> onPrivacyClick, NavHostController $navController) {
        this.$route = $route;
        this.$onPrivacyClick = onPrivacyClick;
        this.$navController = $navController;
    }

    @Override
    public final Object invoke() {
        // == compares references, so only the PRIVACY constant itself runs the callback; a null
        // route takes the pop branch.
        if (this.$route == FitnessSettingScreenRoutes.PRIVACY) {
            this.$onPrivacyClick.invoke();
        } else {
            this.$navController.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
