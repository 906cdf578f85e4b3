/*
 * Zero-argument callback that forwards one fixed view-model action chosen by kind: opening a
 * bottom sheet, dismissing, posting, closing, showing the camera-permission-denied dialog or
 * clearing the image. Several kinds share an action, so the number only decides what runs. Each
 * invoke returns Unit.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view;

import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposePostViewModelAction implements Function0 {

    public final int kind;
    public final ComposePostViewModel viewModel;

    public ComposePostViewModelAction(ComposePostViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0 and 12 both open the add-photo options sheet.
            case 0 -> {
                ComposePostState.BottomSheetType type = ComposePostState.BottomSheetType.ADD_PHOTO_OPTIONS;
                this.viewModel.showBottomSheet(type);
                return Unit.INSTANCE;
            }
            case 1 -> {
                // clear is called on the state provider before dismiss, unlike kinds 2 to 5, which
                // only dismiss.
                ComposePostViewModel viewModel = this.viewModel;
                viewModel.stateProvider.clear();
                viewModel.dismiss();
                return Unit.INSTANCE;
            }
            // Kinds 2, 3, 4 and 5 all just dismiss.
            case 2 -> {
                this.viewModel.dismiss();
                return Unit.INSTANCE;
            }
            case 3 -> {
                this.viewModel.dismiss();
                return Unit.INSTANCE;
            }
            case 4 -> {
                this.viewModel.dismiss();
                return Unit.INSTANCE;
            }
            case 5 -> {
                this.viewModel.dismiss();
                return Unit.INSTANCE;
            }
            // Kinds 6 and 7 both post.
            case 6 -> {
                this.viewModel.post();
                return Unit.INSTANCE;
            }
            case 7 -> {
                this.viewModel.post();
                return Unit.INSTANCE;
            }
            // Kinds 8 and 10 both call close.
            case 8 -> {
                this.viewModel.close();
                return Unit.INSTANCE;
            }
            case 9 -> {
                // Kind 9 is the only path here to the camera-permission-denied dialog.
                ComposePostState.DialogType type = ComposePostState.DialogType.CAMERA_PERMISSION_DENIED;
                this.viewModel.showDialog(type);
                return Unit.INSTANCE;
            }
            case 10 -> {
                this.viewModel.close();
                return Unit.INSTANCE;
            }
            case 11 -> {
                // Only kind 11 opens the change-post-option sheet.
                ComposePostState.BottomSheetType type = ComposePostState.BottomSheetType.CHANGE_POST_OPTION;
                this.viewModel.showBottomSheet(type);
                return Unit.INSTANCE;
            }
            case 12 -> {
                ComposePostState.BottomSheetType type = ComposePostState.BottomSheetType.ADD_PHOTO_OPTIONS;
                this.viewModel.showBottomSheet(type);
                return Unit.INSTANCE;
            }
            // Reached for 13 and any other unlisted value, including negatives; it calls setImage
            // with null.
            default -> {
                this.viewModel.setImage(null);
                return Unit.INSTANCE;
            }
        }
    }
}
