/*
 * Replays a call to ImageOptionsBottomSheetWrapper with the arguments captured at construction and
 * the Composer supplied to invoke. There is only one target, so there is no variant field. Each
 * field maps one-to-one to a parameter of that call, in the order the constructor takes them.
 */
package velrato.android.compose.bottomsheet;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ImageOptionsBottomSheetComposable implements Function2 {
    public final boolean enabled;
    public final long itemId;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    /**
     * Holds the same ArrayList reference given to the constructor, since the constructor assigns
     * it directly, so later changes to that list are seen at replay.
     */
    public final ArrayList options;
    public final CoroutineScope scope;
    public final Integer selectedIndex;
    public final SheetState sheetState;
    /**
     * Change mask from the original call; invoke sets bit 0 on it before passing it through
     * updateChangedFlags.
     */
    public final int changed;

    public ImageOptionsBottomSheetComposable(SheetState sheetState, Integer selectedIndex, ArrayList options, long itemId, CoroutineScope coroutineScope, boolean enabled, Function0 onDismiss, Function1 onSelect, int changed) {
        this.sheetState = sheetState;
        this.selectedIndex = selectedIndex;
        this.options = options;
        this.itemId = itemId;
        this.scope = coroutineScope;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The int argument of invoke is unboxed and ignored; the mask passed on is the stored
        // changed field with bit 0 set, run through updateChangedFlags.
        ImageOptionsBottomSheetWrapperKt.ImageOptionsBottomSheetWrapper(this.sheetState, this.selectedIndex, this.options, this.itemId, this.scope, this.enabled, this.onDismiss, this.onSelect, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
