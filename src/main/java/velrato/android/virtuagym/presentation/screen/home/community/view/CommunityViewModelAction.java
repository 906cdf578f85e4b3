/*
 * Turns an int action code into one call on the community view model, so a single Function0 class
 * can back many UI callbacks. Codes 0 to 3 all dismiss the dialog, 4 and 6 dismiss the bottom
 * sheet, and 7 returns the page count. Any code below 0 or above 10 shows the leaderboard
 * timeframe sheet.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommunityViewModelAction implements Function0 {
    // Selects which view model call invoke() performs.
    public final int actionType;
    public final CommunityViewModel viewModel;

    public CommunityViewModelAction(CommunityViewModel communityViewModel, int actionType) {
        this.actionType = actionType;
        this.viewModel = communityViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 4:
                this.viewModel.dismissBottomSheet();
                return Unit.INSTANCE;
            case 5:
                this.viewModel.showDialog(CommunityState.DialogType.CAMERA_PERMISSION_DENIED);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.dismissBottomSheet();
                return Unit.INSTANCE;
            case 7:
                // Returns a boxed Integer instead of Unit: the size of the pages list in the
                // current state, so a state with three pages yields 3.
                return Integer.valueOf(this.viewModel.getState().getValue().getPages().size());
            case 8:
                // Asks the external action handler to open the app settings first, then dismisses
                // the dialog.
                CommunityViewModel communityViewModel = this.viewModel;
                communityViewModel.getExternalActionHandler().openAppSettings();
                communityViewModel.dismissDialog();
                return Unit.INSTANCE;
            case 9:
                this.viewModel.getNavigator().openSearchUsers(false);
                return Unit.INSTANCE;
            case 10:
                // Calls showErrorMessage with null instead of a message.
                this.viewModel.showErrorMessage(null);
                return Unit.INSTANCE;
            default:
                this.viewModel.showBottomSheet(CommunityState.BottomSheetType.LEADERBOARD_TIMEFRAME);
                return Unit.INSTANCE;
        }
    }
}
