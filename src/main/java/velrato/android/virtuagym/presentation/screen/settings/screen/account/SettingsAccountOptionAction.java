/*
 * Turns a click on one of the account settings options into a coroutine launched in the given
 * scope, picked by variant. Each branch wraps the same view model in a different closure and
 * returns Unit as soon as launch returns, without waiting for that work to finish.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsAccountOptionAction implements Function0 {
    // Selects which option click handler this instance runs.
    public final int variant;
    /**
     * Passed unchanged into whichever closure the variant selects; this class never calls it
     * itself.
     */
    public final SettingsAccountViewModel viewModel;
    /**
     * Owns each launched job, so cancelling this scope also cancels work still running from an
     * earlier click.
     */
    public final CoroutineScope coroutineScope;

    public SettingsAccountOptionAction(int variant, SettingsAccountViewModel settingsAccountViewModel, CoroutineScope coroutineScope) {
        this.variant = variant;
        this.coroutineScope = coroutineScope;
        this.viewModel = settingsAccountViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The coroutine starts at once in the scope's own context.
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsAccountScreenCreatePersonalInfoOptionsClosure9x1x1(this.viewModel));
                return Unit.INSTANCE;
            case 1:
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsAccountScreenCreateUnitOptionsClosure1x1(this.viewModel));
                return Unit.INSTANCE;
            // Any variant other than 0 or 1, such as 2 or -1, lands here.
            default:
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsAccountScreenCreateUnitOptionsClosure3x1(this.viewModel));
                return Unit.INSTANCE;
        }
    }
}
