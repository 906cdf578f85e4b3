/*
 * Wraps one of several no-argument dialog and bottom-sheet actions on the post detail view model
 * as a Kotlin Function0, so one class can serve many click callbacks. The integer kind given at
 * construction picks the branch in invoke. Each call runs that branch against the same held view
 * model and returns Unit.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen;

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostDetailDialogAction
        implements Function0<Unit> {

    /**
     * Selects the branch in invoke: values 0 through 7 have their own cases, and any other value,
     * such as 8 or -1, falls to the default branch, which calls showError with null.
     */
    public final int $kind;
    public final PostDetailViewModel viewModel;

    public PostDetailDialogAction(PostDetailViewModel viewModel, int kind) {
        this.$kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        switch ($kind) {
            // Kinds 0 and 1 behave the same and both dismiss the bottom sheet.
            case 0: {
                PostDetailViewModel viewModel = this.viewModel;
                viewModel.dismissBottomSheet();
                return Unit.INSTANCE;
            }
            case 1: {
                PostDetailViewModel viewModel = this.viewModel;
                viewModel.dismissBottomSheet();
                return Unit.INSTANCE;
            }
            // Opens the app settings first and then sets the dialog type to NONE, so the dialog
            // that offered this choice closes once settings are requested.
            case 2: {
                PostDetailViewModel viewModel2 = this.viewModel;
                viewModel2.getExternalActionHandler().openAppSettings();
                viewModel2.showDialog(PostDetailViewModel.DialogType.NONE);
                return Unit.INSTANCE;
            }
            // Only this kind raises a dialog, switching to the camera permission denied type.
            case 3: {
                PostDetailViewModel viewModel3 = this.viewModel;
                viewModel3.showDialog(PostDetailViewModel.DialogType.CAMERA_PERMISSION_DENIED);
                return Unit.INSTANCE;
            }
            case 4: {
                PostDetailViewModel viewModel4 = this.viewModel;
                viewModel4.showDialog(PostDetailViewModel.DialogType.NONE);
                return Unit.INSTANCE;
            }
            // Kinds 5, 6 and 7 all call dismissDialog, while kind 4 instead sets the type NONE
            // through showDialog.
            case 5: {
                PostDetailViewModel viewModel5 = this.viewModel;
                viewModel5.dismissDialog();
                return Unit.INSTANCE;
            }
            case 6: {
                PostDetailViewModel viewModel6 = this.viewModel;
                viewModel6.dismissDialog();
                return Unit.INSTANCE;
            }
            case 7: {
                PostDetailViewModel viewModel7 = this.viewModel;
                viewModel7.dismissDialog();
                return Unit.INSTANCE;
            }
            default: {
                PostDetailViewModel viewModel8 = this.viewModel;
                viewModel8.showError(null);
                return Unit.INSTANCE;
            }
        }
    }
}
