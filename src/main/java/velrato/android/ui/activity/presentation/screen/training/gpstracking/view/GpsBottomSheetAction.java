/*
 * Turns one of six bottom sheet actions into a Kotlin Function0 callback that can be held and
 * called later. The constructor fixes a sheet type together with the coroutine scope, sheet state
 * and view model. invoke switches on that type, builds the matching suspend block from the sheet
 * state and view model, and hands it with the scope to BuildersKt.c. The three-argument
 * constructor always picks type 5, the tracking button row, which is the only branch that reads
 * view model state and the only one that may create no block at all.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import androidx.compose.material3.SheetState;

import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Function0 that launches a bottom sheet coroutine on the given scope.
 * Sheet type 0 = device connection, 1 = obvador explain, 2 = obvador permission, 3 = map,
 * 4 = heart rate zone, any other value = tracking button row.
 */
public final class GpsBottomSheetAction implements Function0<Unit> {
    /**
     * Selects the branch in invoke; any value other than 0 to 4 falls to the tracking button row
     * branch, so no value throws.
     */
    public final int sheetType;
    public final GpsTrackingViewModel viewModel;
    /**
     * Captured at construction and given to BuildersKt.c in every branch; it is not looked up
     * again when invoke runs.
     */
    public final CoroutineScope scope;
    /**
     * Passed, together with the view model, to the constructor of every block built in invoke.
     */
    public final SheetState sheetState;

    public GpsBottomSheetAction(
            CoroutineScope scope,
            SheetState sheetState,
            GpsTrackingViewModel viewModel,
            int sheetType) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.sheetType = sheetType;
    }

    // Tracking button row action
    public GpsBottomSheetAction(SheetState sheetState, GpsTrackingViewModel viewModel, CoroutineScope scope) {
        // 5 is not a special value here; any number outside 0 to 4 reaches the same default
        // branch.
        this(scope, sheetState, viewModel, 5);
    }

    /**
     * Each branch creates a fresh block per call, so invoking the same action twice hands two
     * separate blocks to BuildersKt.c.
     */
    @Override
    public final Unit invoke() {
        switch (sheetType) {
            case 0: {
                DeviceConnectionBottomSheetKt$DeviceConnectionBottomSheet$2$1$1 deviceBlock =
                        new DeviceConnectionBottomSheetKt$DeviceConnectionBottomSheet$2$1$1(sheetState, viewModel, null);
                BuildersKt.c(scope, null, null, deviceBlock, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                ObvadorExplainBottomSheetKt$ObvadorExplainBottomSheet$2$1$1 explainBlock =
                        new ObvadorExplainBottomSheetKt$ObvadorExplainBottomSheet$2$1$1(sheetState, viewModel, null);
                BuildersKt.c(scope, null, null, explainBlock, 3);
                return Unit.INSTANCE;
            }
            case 2: {
                ObvadorPermissionBottomSheetKt$ObvadorPermissionBottomSheet$2$1$1 permissionBlock =
                        new ObvadorPermissionBottomSheetKt$ObvadorPermissionBottomSheet$2$1$1(sheetState, viewModel, null);
                BuildersKt.c(scope, null, null, permissionBlock, 3);
                return Unit.INSTANCE;
            }
            case 3: {
                GpsBottomSheetContentKt$MapBottomSheetContent$1$1$1 mapBlock =
                        new GpsBottomSheetContentKt$MapBottomSheetContent$1$1$1(sheetState, viewModel, null);
                BuildersKt.c(scope, null, null, mapBlock, 3);
                return Unit.INSTANCE;
            }
            case 4: {
                HeartRateZoneBottomSheetKt$HeartRateZoneBottomSheet$1$1$1 heartRateBlock =
                        new HeartRateZoneBottomSheetKt$HeartRateZoneBottomSheet$1$1$1(sheetState, viewModel, null);
                BuildersKt.c(scope, null, null, heartRateBlock, 3);
                return Unit.INSTANCE;
            }
            // Case 5 and every unlisted type share this branch; while the workout is still INITIAL
            // it returns Unit without creating any block.
            case 5:
            default: {
                // Only once the workout has left its initial state
                if (viewModel.state.getValue().getWorkoutState() != GpsTrackingState.WorkoutState.INITIAL) {
                    // The workout state is read when invoke runs, not when the action is built, so
                    // an action created while INITIAL still acts once the workout has moved on.
                    TrackingButtonRowKt$TrackingButtonRow$2$1$2$1$2$1$1 buttonRowBlock =
                            new TrackingButtonRowKt$TrackingButtonRow$2$1$2$1$2$1$1(sheetState, viewModel, null);
                    BuildersKt.c(scope, null, null, buttonRowBlock, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
