/*
 * Replays a SingleChoiceBottomSheetContent call from twelve arguments plus three masks captured at
 * construction, so Compose can rerun it with only a Composer. invoke prepares the two changed
 * masks and then forwards everything else unchanged, in constructor order.
 */
package velrato.android.compose.bottomsheet;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SingleChoiceSheetLambda implements Function2 {
    public final SheetState sheetState;
    public final Integer initialIndex;
    public final ArrayList items;
    public final List labels;
    public final Integer selectedIndex;
    public final int columns;
    public final long tint;
    public final Color color;
    public final float elevation;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function1 onItemSelected;
    /**
     * The target takes two changed ints and one defaults int after the Composer, and this field,
     * changedBits1 and defaultFlags supply them in that order.
     */
    public final int changedBits;
    public final int changedBits1;
    public final int defaultFlags;

    public SingleChoiceSheetLambda(SheetState sheetState, Integer initialIndex, ArrayList items, List labels,
            Integer selectedIndex, int columns, long tint, Color color, float elevation, Function0 onConfirm,
            Function0 onDismiss, Function1 onItemSelected, int changedBits, int changedBits1, int defaultFlags) {
        this.sheetState = sheetState;
        this.initialIndex = initialIndex;
        this.items = items;
        this.labels = labels;
        this.selectedIndex = selectedIndex;
        this.columns = columns;
        this.tint = tint;
        this.color = color;
        this.elevation = elevation;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onItemSelected = onItemSelected;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Only the first mask gets bit 0 set before updateChangedFlags, while changedBits1 is
        // normalised as stored; for example, stored masks of 2 and 2 arrive as
        // updateChangedFlags(3) and updateChangedFlags(2).
        int n11 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int n10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits1);
        // defaultFlags goes straight through without updateChangedFlags, after the two normalised
        // masks.
        SingleChoiceBottomSheetContentKt.SingleChoiceBottomSheetContent(this.sheetState, this.initialIndex, this.items,
                this.labels, this.selectedIndex, this.columns, this.tint, this.color, this.elevation, this.onConfirm,
                this.onDismiss, this.onItemSelected, composer, n11, n10, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
