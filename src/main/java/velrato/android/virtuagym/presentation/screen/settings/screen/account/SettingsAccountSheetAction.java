/*
 * Turns a selection in one of the account bottom sheets into a coroutine in the given scope,
 * picked by variant. The selected index arrives as the only argument and is unboxed. Each branch
 * passes it, the view model and the sheet state into a different closure, and invoke returns Unit
 * as soon as launch does.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsAccountSheetAction implements Function1 {
    // Selects which bottom sheet selection handler this instance runs.
    public final int variant;
    public final SettingsAccountViewModel viewModel;
    /**
     * Passed to every closure along with the selected index; this class never reads it itself.
     */
    public final SheetState sheetState;
    public final CoroutineScope coroutineScope;

    /**
     * The constructor takes its arguments in a different order from the fields: scope first,
     * variant last.
     */
    public SettingsAccountSheetAction(CoroutineScope coroutineScope, SettingsAccountViewModel settingsAccountViewModel, SheetState sheetState, int variant) {
        this.variant = variant;
        this.coroutineScope = coroutineScope;
        this.viewModel = settingsAccountViewModel;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The coroutine starts at once in the scope's own context.
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsAccountScreenDisplayBottomSheetClosure2x1x1(this.viewModel, ((Integer) obj).intValue(), this.sheetState));
                return Unit.INSTANCE;
            case 1:
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsAccountScreenDisplayBottomSheetClosure4x1x1(this.viewModel, ((Integer) obj).intValue(), this.sheetState));
                return Unit.INSTANCE;
            // Covers variant 2 and any other value besides 0 and 1.
            default:
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsAccountScreenDisplayBottomSheetClosure6x1x1(this.viewModel, ((Integer) obj).intValue(), this.sheetState));
                return Unit.INSTANCE;
        }
    }
}
