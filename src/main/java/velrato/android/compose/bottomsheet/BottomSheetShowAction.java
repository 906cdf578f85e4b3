/*
 * Like the hide action but without a follow-up callback: invoke hands the stored scope and a
 * variant-specific block, built from sheetState alone, to BuildersKt.c. Variants 0 and 1 have
 * their own blocks, and any other value uses the SingleChoiceBottomSheetContent block.
 */
package velrato.android.compose.bottomsheet;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetShowAction implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final SheetState sheetState;

    /**
     * variant comes last here, after the scope and sheetState.
     */
    public BottomSheetShowAction(CoroutineScope coroutineScope, SheetState sheetState, int id) {
        this.variant = id;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BuildersKt.c(this.scope, null, null, new ImageOptionsBottomSheetWrapperKt$ImageOptionsBottomSheetWrapper$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.c(this.scope, null, null, new OptionsBottomSheetContentKt$OptionsBottomSheetContent$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(this.scope, null, null, new SingleChoiceBottomSheetContentKt$SingleChoiceBottomSheetContent$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
