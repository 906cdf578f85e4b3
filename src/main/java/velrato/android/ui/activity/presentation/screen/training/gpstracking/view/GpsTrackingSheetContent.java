/*
 * Stores the arguments of the obvador explain or heart rate zone bottom sheet composable so the
 * call can be repeated with the same sheet state and view model. The constructor used fixes the
 * variant, and invoke forwards the composer it is given along with the stored changed bits after
 * setting their lowest bit.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the obvador explain (variant 0) or heart rate zone (variant 1) bottom sheet.
 */
public final class GpsTrackingSheetContent implements Function2<Composer, Integer, Unit> {

    public final int variant;
    public final SheetState sheetState;
    public final GpsTrackingViewModel viewModel;
    public final int changedFlags;

    /**
     * Sheet state first selects variant 0; passing the view model first selects variant 1 instead,
     * so argument order alone decides which sheet runs.
     */
    public GpsTrackingSheetContent(
            SheetState sheetState,
            GpsTrackingViewModel viewModel,
            int changedFlags) {
        this.variant = 0;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    public GpsTrackingSheetContent(
            GpsTrackingViewModel viewModel,
            SheetState sheetState,
            int changedFlags) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // Unboxed and discarded; changedFlags is the only flag source for either sheet.
        flags.intValue();
        switch (variant) {
            case 0:
                // Both sheets take the flags first, then sheet state, composer and view model;
                // e.g. a stored value of 4 is passed as 5.
                ObvadorExplainBottomSheetKt.ObvadorExplainBottomSheet(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        sheetState,
                        composer,
                        viewModel);
                return Unit.INSTANCE;
            case 1:
            // variant is final and only 0 or 1, so default here is reached only for variant 1.
            default:
                HeartRateZoneBottomSheetKt.HeartRateZoneBottomSheet(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        sheetState,
                        composer,
                        viewModel);
                return Unit.INSTANCE;
        }
    }
}
