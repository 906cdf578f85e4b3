/*
 * Maps one numbered action on the habit settings detail screen to a bottom-sheet call on the view
 * model, for use as a no-argument Kotlin callback. invoke switches on actionType and either closes
 * the open sheet or opens a specific one, always returning Unit.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen;

import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel;
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel.BottomSheetType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsDetailAction implements Function0 {
    /**
     * Fixed at construction, so one instance performs the same action on every invoke.
     */
    public final int actionType;
    public final HabitSettingsDetailViewModel viewModel;

    /**
     * actionType is kept as given; 0 to 4 have fixed meanings, and any other value falls through
     * to the water unit picker.
     */
    public SettingsDetailAction(HabitSettingsDetailViewModel habitSettingsDetailViewModel, int actionType) {
        this.actionType = actionType;
        this.viewModel = habitSettingsDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HabitSettingsDetailViewModel habitSettingsDetailViewModel;
        BottomSheetType bottomSheetType;
        // Cases 0, 1 and 2 behave the same and all call dismissBottomSheet; for example actionType
        // 4 shows PREFERRED_DAYS, while actionType 9 falls to default and shows WATER_UNIT_PICKER.
        switch (this.actionType) {
            case 0:
                habitSettingsDetailViewModel = this.viewModel;
                habitSettingsDetailViewModel.dismissBottomSheet();
                return Unit.INSTANCE;
            case 1:
                habitSettingsDetailViewModel = this.viewModel;
                habitSettingsDetailViewModel.dismissBottomSheet();
                return Unit.INSTANCE;
            case 2:
                habitSettingsDetailViewModel = this.viewModel;
                habitSettingsDetailViewModel.dismissBottomSheet();
                return Unit.INSTANCE;
            case 3:
                habitSettingsDetailViewModel = this.viewModel;
                bottomSheetType = BottomSheetType.GOAL_PICKER;
                habitSettingsDetailViewModel.showBottomSheet(bottomSheetType);
                return Unit.INSTANCE;
            case 4:
                habitSettingsDetailViewModel = this.viewModel;
                bottomSheetType = BottomSheetType.PREFERRED_DAYS;
                habitSettingsDetailViewModel.showBottomSheet(bottomSheetType);
                return Unit.INSTANCE;
            // Negative values also reach this branch, so any actionType outside 0 to 4 opens the
            // water unit picker rather than failing.
            default:
                habitSettingsDetailViewModel = this.viewModel;
                bottomSheetType = BottomSheetType.WATER_UNIT_PICKER;
                habitSettingsDetailViewModel.showBottomSheet(bottomSheetType);
                return Unit.INSTANCE;
        }
    }
}
