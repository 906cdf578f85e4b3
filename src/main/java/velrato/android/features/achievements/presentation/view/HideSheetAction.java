package velrato.android.features.achievements.presentation.view;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click callback that hides the sheet without blocking the caller, by launching the work in the
 * given scope.
 */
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
        AchievementDetailBottomSheetContentAchievementDetailBottomSheetContentClosure1x1x1 fn = new AchievementDetailBottomSheetContentAchievementDetailBottomSheetContentClosure1x1x1(sheetState, null);
        // Launches on the scope with default context and start; the trailing 3 marks those two
        // arguments as defaulted.
        BuildersKt.c(scope, null, null, fn, 3);
        return Unit.a;
    }
}
