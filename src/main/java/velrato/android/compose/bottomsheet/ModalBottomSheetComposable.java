/*
 * Replays a DefaultModalBottomSheet call with a stored sheet state, a dismiss callback, two
 * composable arguments and two bit masks, using the Composer given to invoke.
 */
package velrato.android.compose.bottomsheet;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalBottomSheetComposable implements Function2 {
    public final SheetState sheetState;
    public final Function0 onDismiss;
    public final Function2 content;
    public final ComposableLambda sheetContent;
    /**
     * This is the only mask altered at replay: bit 0 is set and the result goes through
     * updateChangedFlags.
     */
    public final int changedBits;
    /**
     * Passed on unchanged as the last argument of DefaultModalBottomSheet.
     */
    public final int defaultBits;

    public ModalBottomSheetComposable(SheetState sheetState, Function0 onDismiss, Function2 content, ComposableLambda composableLambda, int changedBits, int defaultBits) {
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.content = content;
        this.sheetContent = composableLambda;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        ComposableLambda dragHandle = DefaultModalBottomSheetKt.dragHandle;
        // content and sheetContent are passed in constructor order, after sheetState and
        // onDismiss.
        DefaultModalBottomSheetKt.DefaultModalBottomSheet(this.sheetState, this.onDismiss, this.content, this.sheetContent, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
