/*
 * Callback that takes an int and launches a coroutine in the captured scope running
 * GroupDetailScreenDisplayBottomSheetClosure with the view model, that int and the sheet state.
 * invoke returns Unit at once; the closure's work runs later on the scope's dispatcher.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class DisplayBottomSheetHandler implements Function1 {
    public final CoroutineScope scope;
    public final GroupDetailViewModel viewModel;
    public final SheetState sheetState;

    public DisplayBottomSheetHandler(CoroutineScope coroutineScope, GroupDetailViewModel groupDetailViewModel, SheetState sheetState) {
        this.scope = coroutineScope;
        this.viewModel = groupDetailViewModel;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The argument must be a Number, or the cast throws ClassCastException before anything is
        // launched.
        int intValue = ((Number) value).intValue();
        CoroutineScope coroutineScope = this.scope;
        GroupDetailViewModel groupDetailViewModel = this.viewModel;
        // EmptyCoroutineContext adds nothing, so the job inherits the scope's context and is
        // cancelled along with it.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupDetailScreenDisplayBottomSheetClosure(groupDetailViewModel, intValue, this.sheetState));
        return Unit.INSTANCE;
    }
}
