/*
 * Compose content lambda that renders one of three settings bottom sheets (height unit, gender or
 * weight unit) with arguments captured at construction. It is invoked with a Composer as its first
 * argument; the integer code picks the sheet, and every branch returns Unit.
 */
package bottomsheet;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.settings.bottomsheet.HeightUnitBottomSheetKt;
import velrato.android.settings.bottomsheet.PickGenderBottomSheetKt;
import velrato.android.settings.bottomsheet.WeightUnitBottomSheetKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContentLambda implements Function2 {
    // 0 renders the height unit sheet, 1 the gender sheet, any other value the weight unit sheet.
    public final int type;
    public final SheetState sheetState;
    public final long title;
    public final ArrayList values;
    public final int selectedItem;
    public final Function0 unselect;
    public final Function1 valuesExpanded;
    /**
     * Changed-flags bitmask captured from the enclosing composable call and passed back, adjusted,
     * each time this lambda renders the sheet again.
     */
    public final int changed;

    /**
     * Arguments arrive in a different order from the field declarations, and the type code comes
     * last.
     */
    public BottomSheetContentLambda(SheetState sheetState, long title, ArrayList values, int selectedItem, Function0 unselect, Function1 valuesExpanded, int changed, int type) {
        this.type = type;
        this.sheetState = sheetState;
        this.title = title;
        this.values = values;
        this.selectedItem = selectedItem;
        this.unselect = unselect;
        this.valuesExpanded = valuesExpanded;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object reset) {
        // The three branches differ only in which sheet function they call; all of them pass the
        // same captured state, values, selection and callbacks.
        switch (this.type) {
            case 0:
                {
                    // ORing in 1 sets the lowest changed-flag bit before updateChangedFlags
                    // adjusts the mask; for example, captured flags 6 become 7 before adjustment,
                    // and flags 7 stay 7.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    HeightUnitBottomSheetKt.HeightUnitBottomSheet(this.sheetState, this.title, this.values, this.selectedItem, this.unselect, this.valuesExpanded, (Composer) composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    PickGenderBottomSheetKt.PickGenderBottomSheet(this.sheetState, this.title, this.values, this.selectedItem, this.unselect, this.valuesExpanded, (Composer) composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    WeightUnitBottomSheetKt.WeightUnitBottomSheet(this.sheetState, this.title, this.values, this.selectedItem, this.unselect, this.valuesExpanded, (Composer) composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
