/*
 * Holds every argument of SettingsAccountScreen so the screen can be composed again later with the
 * same inputs. When invoked with a Composer and an int, it passes the stored values, the Composer
 * and recomputed change flags to SettingsAccountScreen, then returns Unit.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import velrato.android.common.domain.conversion.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsAccountScreenContent implements Function2 {
    public final SettingsAccountViewModel viewModel;
    public final NavController navController;
    public final DateFormatter dateFormatter;
    public final boolean enabled;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    /**
     * Change flags recorded when the screen was first composed; the same value is reused on every
     * later call.
     */
    public final int changed;

    public SettingsAccountScreenContent(SettingsAccountViewModel settingsAccountViewModel, NavController navController, DateFormatter dateFormatter, boolean enabled, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed) {
        this.viewModel = settingsAccountViewModel;
        this.navController = navController;
        this.dateFormatter = dateFormatter;
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but ignored; only the Composer reaches the screen.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set first, so changed 6 becomes 7, and then updateChangedFlags recomputes the
        // flags passed to the screen.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsAccountScreenKt.SettingsAccountScreen(this.viewModel, this.navController, this.dateFormatter, this.enabled, this.firstAction, this.secondAction, this.thirdAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
