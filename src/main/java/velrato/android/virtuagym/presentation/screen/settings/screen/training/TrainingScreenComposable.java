/*
 * Calls one of two settings screen composables whenever this two-argument lambda is invoked. It
 * passes along the stored NavController, the view model and the Composer it is given.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes the coach gender screen (kind 0) or the training view screen (kind 1).
public final class TrainingScreenComposable implements Function2 {
    public final int kind;
    public final NavController navController;
    public final SettingsTrainingViewModel viewModel;
    public final int changedFlags;

    /**
     * The two constructors differ only in parameter order, and that order alone picks kind.
     * NavController first gives 1, the training view screen; view model first gives 0, the coach
     * gender screen.
     */
    public TrainingScreenComposable(NavController navController, SettingsTrainingViewModel settingsTrainingViewModel, int changedFlags) {
        this.kind = 1;
        this.navController = navController;
        this.viewModel = settingsTrainingViewModel;
        this.changedFlags = changedFlags;
    }

    public TrainingScreenComposable(SettingsTrainingViewModel settingsTrainingViewModel, NavController navController, int changedFlags) {
        this.kind = 0;
        this.viewModel = settingsTrainingViewModel;
        this.navController = navController;
        this.changedFlags = changedFlags;
    }

    /**
     * The first argument must be the Composer, and the second a non-null Integer, since it is
     * unboxed. Bit 0 is set on changedFlags before updateChangedFlags, so stored flags of 8 enter
     * it as 9.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsCoachGenderScreenKt.SettingsCoachGenderScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.navController, this.viewModel);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsTrainingViewScreenKt.SettingsTrainingViewScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer2, this.navController, this.viewModel);
                return Unit.INSTANCE;
        }
    }
}
