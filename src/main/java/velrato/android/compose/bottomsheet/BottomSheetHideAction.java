/*
 * Turns a no-argument callback into a call to BuildersKt.c on a stored CoroutineScope, with a
 * block object chosen by variant. Each of the seven branches builds a different per-sheet block
 * class from the same sheetState and onAction, and every branch passes the scope, two nulls and 3
 * alongside it. invoke returns Unit once that call returns.
 */
package velrato.android.compose.bottomsheet;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetHideAction implements Function0 {
    /**
     * Picks the block class: 0 to 5 each have their own case, and any other value reaches the
     * SingleChoiceGridBottomSheet block.
     */
    public final int variant;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    /**
     * Handed into every block together with sheetState; this class never calls it directly.
     */
    public final Function0 onAction;

    public BottomSheetHideAction(CoroutineScope coroutineScope, SheetState sheetState, Function0 action, int id) {
        this.variant = id;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.onAction = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each invoke builds a fresh block object, so no block instance is shared between
                // calls; the trailing null is the block's last constructor argument.
                BuildersKt.c(this.scope, null, null, new ImageOptionsBottomSheetWrapperKt$ImageOptionsBottomSheetWrapper$2$1$1(this.sheetState, this.onAction, null), 3);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.c(this.scope, null, null, new MonthCalendarBottomSheetKt$MonthCalendarBottomSheet$1$1$1(this.sheetState, this.onAction, null), 3);
                return Unit.INSTANCE;
            case 2:
                BuildersKt.c(this.scope, null, null, new MultiChoiceBottomSheetContentKt$MultiChoiceBottomSheetContent$1$1$1(this.sheetState, this.onAction, null), 3);
                return Unit.INSTANCE;
            case 3:
                BuildersKt.c(this.scope, null, null, new NumberPickerBottomSheetContentKt$NumberPickerBottomSheetContent$1$1$1(this.sheetState, this.onAction, null), 3);
                return Unit.INSTANCE;
            case 4:
                BuildersKt.c(this.scope, null, null, new OptionsBottomSheetContentKt$OptionsBottomSheetContent$2$1$1(this.sheetState, this.onAction, null), 3);
                return Unit.INSTANCE;
            case 5:
                BuildersKt.c(this.scope, null, null, new SingleChoiceBottomSheetContentKt$SingleChoiceBottomSheetContent$3$1$1(this.sheetState, this.onAction, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(this.scope, null, null, new SingleChoiceGridBottomViewKt$SingleChoiceGridBottomSheet$1$1$1(this.sheetState, this.onAction, null), 3);
                return Unit.INSTANCE;
        }
    }
}
