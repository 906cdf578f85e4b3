/*
 * Replays a NumberPickerBottomSheetContent call with argument values captured at construction, so
 * Compose can rerun it from a Composer alone.
 */
package velrato.android.compose.bottomsheet;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NumberPickerSheetLambda implements Function2 {
    public final float minValue;
    public final float maxValue;
    public final float stepValue;
    public final float initialValue;
    /**
     * Handed through unchanged as the long argument; nothing here reads or alters it.
     */
    public final long flags;
    public final Function1 onValueChanged;
    public final Function0 onDismiss;
    public final SheetState sheetState;
    public final int changedBits;

    public NumberPickerSheetLambda(float minValue, float maxValue, float stepValue, float initialValue, long flags,
            Function1 onValueChanged, Function0 onDismiss, SheetState sheetState, int changedBits) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepValue = stepValue;
        this.initialValue = initialValue;
        this.flags = flags;
        this.onValueChanged = onValueChanged;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The received Integer is unboxed and ignored; the stored changedBits drives the mask
        // instead.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so a stored mask of 0 reaches the
        // composable as the result of updateChangedFlags(1).
        int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        NumberPickerBottomSheetContentKt.NumberPickerBottomSheetContent(this.minValue, this.maxValue, this.stepValue,
                this.initialValue, this.flags, this.onValueChanged, this.onDismiss, this.sheetState, composer, n10);
        return Unit.INSTANCE;
    }
}
