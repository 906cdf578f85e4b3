/*
 * Turns a selected position from a water-unit picker into a coroutine launch: invoke reads the
 * Integer argument and bundles it with the view model, the unit array and the sheet state into a
 * HabitSettingsDetailsScreenPickWaterUnitClosure, then starts that in the stored scope.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen;

import androidx.compose.material3.SheetState;

import velrato.android.features.habits.domain.db.habitstreak.models.HabitWaterUnit;
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class WaterUnitPickerCallback implements Function1 {
    public final SheetState sheetState;
    public final CoroutineScope scope;
    public final HabitWaterUnit[] waterUnits;
    public final HabitSettingsDetailViewModel viewModel;

    public WaterUnitPickerCallback(CoroutineScope coroutineScope, HabitSettingsDetailViewModel habitSettingsDetailViewModel, HabitWaterUnit[] habitWaterUnitArr, SheetState sheetState) {
        this.scope = coroutineScope;
        this.viewModel = habitSettingsDetailViewModel;
        this.waterUnits = habitWaterUnitArr;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a boxed Integer; any other type fails the cast and null fails on
        // unboxing, before any coroutine starts.
        int intValue = ((Integer) obj).intValue();
        HabitSettingsDetailsScreenPickWaterUnitClosure bottomSheetBlock = new HabitSettingsDetailsScreenPickWaterUnitClosure(this.viewModel, this.waterUnits, intValue, this.sheetState);
        // The block runs with the scope's own context and the default start mode.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) bottomSheetBlock);
        // Returns right after scheduling, so the selection is handled asynchronously by the
        // launched block.
        return Unit.INSTANCE;
    }
}
