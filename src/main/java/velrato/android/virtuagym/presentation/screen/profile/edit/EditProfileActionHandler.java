/*
 * Maps an integer action id to one no-argument callback for the edit-profile screen, so a single
 * class backs many buttons and dialog actions. Each instance holds the view model and an id fixed
 * at construction. invoke switches on that id and calls the view model to show or dismiss dialogs,
 * pick the avatar or cover upload flow and open its bottom sheet, or close the screen. One case
 * instead opens the fitness privacy settings through the view model's navigator. Every branch
 * returns Unit, as Kotlin's Function0 expects.
 */
package velrato.android.virtuagym.presentation.screen.profile.edit;

import android.app.Activity;
import android.content.Intent;

import velrato.android.common.presentation.navigation.ActivityTransition;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState;
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingScreenRoutes;
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditProfileActionHandler implements Function0 {
    /**
     * Picks the branch taken by invoke and never changes for the instance's life. Ids 0 to 15 have
     * their own cases; any other id closes the screen.
     */
    public final int $id;
    public final EditProfileViewModel viewModel;

    public EditProfileActionHandler(EditProfileViewModel editProfileViewModel, int id) {
        this.$id = id;
        this.viewModel = editProfileViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // Case 0 is the only dismiss case that also clears the upload flow to NONE, and it
                // does so before the dialog is dismissed.
                this.viewModel.setUploadImageFlow(EditProfileState.UploadImageFlow.NONE);
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.showDialog(EditProfileState.DialogState.CHANGE_USER_NAME);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.showDialog(EditProfileState.DialogState.CHANGE_FIRST_NAME);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.showDialog(EditProfileState.DialogState.CHANGE_LAST_NAME);
                return Unit.INSTANCE;
            case 5:
                // The bottom sheet goes back to NONE and hides; every other field keeps its current
                // value.
                this.viewModel.dismissBottomSheet();
                return Unit.INSTANCE;
            case 6: {
                // Opens the privacy page of the fitness settings
                FitnessSettingScreenRoutes routes = FitnessSettingScreenRoutes.PRIVACY;
                // The navigator supplies both the activity used as the Intent's context and the
                // call that launches the Intent with a transition.
                Navigator navigator = this.viewModel.getNavigator();
                Activity activity = navigator.getActivity();
                Intent intent = new Intent(activity, FitnessSettingsActivity.class);
                if (routes != null) {
                    // Only the route's string form goes into the Intent, under the "extra_route"
                    // key, not the enum itself.
                    intent.putExtra("extra_route", routes.getRoute());
                }
                navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT);
                return Unit.INSTANCE;
            }
            case 7:
                this.viewModel.showDialog(EditProfileState.DialogState.PERMISSION_DENIED);
                return Unit.INSTANCE;
            case 8:
                // Cases 8 to 12, like case 1, only dismiss the open dialog and touch no other
                // state.
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 9:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 10:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 11:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 12:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 13:
                // The flow is set before the sheet is shown, so COVER is already the upload target
                // when the cover sheet appears.
                this.viewModel.setUploadImageFlow(EditProfileState.UploadImageFlow.COVER);
                this.viewModel.showBottomSheet(EditProfileState.BottomSheetState.CHANGE_COVER);
                return Unit.INSTANCE;
            case 14:
                // Cases 14 and 15 run the same two steps, choosing AVATAR as the upload target
                // before showing the avatar sheet.
                this.viewModel.setUploadImageFlow(EditProfileState.UploadImageFlow.AVATAR);
                this.viewModel.showBottomSheet(EditProfileState.BottomSheetState.CHANGE_AVATAR);
                return Unit.INSTANCE;
            case 15:
                this.viewModel.setUploadImageFlow(EditProfileState.UploadImageFlow.AVATAR);
                this.viewModel.showBottomSheet(EditProfileState.BottomSheetState.CHANGE_AVATAR);
                return Unit.INSTANCE;
            default:
                // Every unlisted id lands here: the view model's onClose runs first, and only then
                // is the hosting activity finished.
                this.viewModel.onClose();
                this.viewModel.getActivity().finish();
                return Unit.INSTANCE;
        }
    }
}
