/*
 * Turns a click on a training settings row into a view model update. The new value negates a flag
 * read from the SettingsTrainingState held here, not from the view model, so the result depends on
 * that state being current when invoke runs.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Flips one of the training settings, chosen by kind, and passes the new value to the view model.
public final class ToggleSettingAction implements Function0 {
    public final int kind;
    public final SettingsTrainingViewModel viewModel;
    public final SettingsTrainingState state;

    public ToggleSettingAction(SettingsTrainingViewModel settingsTrainingViewModel, SettingsTrainingState settingsTrainingState, int kind) {
        this.kind = kind;
        this.viewModel = settingsTrainingViewModel;
        this.state = settingsTrainingState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 maps to the first option and 1 to the second; every other value, negatives
        // included, toggles the third. For example, with thirdOptionEnabled false and kind 2,
        // setThirdOptionEnabled(true) is called.
        switch (this.kind) {
            case 0:
                {
                    boolean enabled = !this.state.firstOptionEnabled;
                    this.viewModel.setFirstOptionEnabled(enabled);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    boolean enabled = !this.state.secondOptionEnabled;
                    this.viewModel.setSecondOptionEnabled(enabled);
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean enabled = !this.state.thirdOptionEnabled;
                    this.viewModel.setThirdOptionEnabled(enabled);
                    return Unit.INSTANCE;
                }
        }
    }
}
