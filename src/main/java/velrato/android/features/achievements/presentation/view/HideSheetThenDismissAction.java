/*
 * Click action that hides the sheet and involves onDismiss. invoke launches a coroutine in the
 * captured scope whose closure receives both the SheetState and onDismiss, then returns Unit
 * without waiting for the coroutine.
 */
package velrato.android.features.achievements.presentation.view;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class HideSheetThenDismissAction implements Function0 {

    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onDismiss;

    public HideSheetThenDismissAction(CoroutineScope scope, SheetState sheetState, Function0 onDismiss) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        SheetState sheetState = this.sheetState;
        Function0 onDismiss = this.onDismiss;
        // Whether the sheet is hidden before onDismiss runs is decided by the closure; this action
        // only captures the values and starts the coroutine.
        AchievementDetailBottomSheetContentHideThenReportClosure fn = new AchievementDetailBottomSheetContentHideThenReportClosure(sheetState, onDismiss);
        // The empty context keeps the scope's own dispatcher and job, and the default start
        // schedules the coroutine right away.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) fn);
        return Unit.INSTANCE;
    }
}
