/*
 * Click action that hides a bottom sheet without blocking. invoke launches a coroutine in the
 * captured scope that runs the hide closure for the captured SheetState, then returns Unit without
 * waiting for it.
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

public final class HideSheetAction implements Function0 {

    public final CoroutineScope scope;
    public final SheetState sheetState;

    public HideSheetAction(CoroutineScope scope, SheetState sheetState) {
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        SheetState sheetState = this.sheetState;
        // A new closure is built on each call, so repeated invokes start separate coroutines
        // against the same SheetState.
        AchievementDetailBottomSheetContentHideSheetClosure fn = new AchievementDetailBottomSheetContentHideSheetClosure(sheetState);
        // Launches on the scope with its own context and the default start.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) fn);
        return Unit.INSTANCE;
    }
}
