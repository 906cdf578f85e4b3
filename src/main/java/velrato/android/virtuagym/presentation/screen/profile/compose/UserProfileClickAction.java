/*
 * Maps an integer action code, set at construction, to a user profile view model call when invoked
 * as a no-argument function, always returning Unit. Branches refresh the profile, open the current
 * user's overview, show the add-photo sheet for a post, compose a post, dismiss sheets and
 * dialogs, show the camera permission dialog, open app settings, and run club quick actions that
 * first navigate or update state and then record a tracking event. Several codes run identical
 * bodies, for example 0 and 8 both refresh.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose;

import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.UserDetails;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.profile.model.ClubQuickActionOptions;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserProfileClickAction implements Function0 {
    public final int action;
    public final UserProfileViewModel viewModel;

    public UserProfileClickAction(UserProfileViewModel userProfileViewModel, int action) {
        this.action = action;
        this.viewModel = userProfileViewModel;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 25 each have their own branch; any other value, including negative ones, runs
        // the invoices branch under default.
        return switch (this.action) {
            case 0 ->  {
                this.viewModel.refresh();
                yield Unit.INSTANCE;
            }
            case 1 ->  {
                // Codes 1 and 18 are identical: the overview opened is for the id held in the view
                // model's own user details.
                UserProfileViewModel viewModel = this.viewModel;
                int userId = viewModel.userDetails.getUserId();
                viewModel.navigator.openUserOverview(userId);
                yield Unit.INSTANCE;
            }
            case 2 ->  {
                UserProfileViewModel viewModel = this.viewModel;
                // The flow type is set first so it is already in place when the add-photo sheet
                // appears; code 19 repeats this branch exactly.
                viewModel.setUploadImageFlowType(UserProfileViewModel.UploadImageFlowType.COMPOSE_POST);
                viewModel.showBottomSheet(UserProfileViewModel.BottomSheetType.ADD_PHOTO_OPTIONS);
                yield Unit.INSTANCE;
            }
            case 3 ->  {
                // Null is passed as the only argument; code 20 does the same.
                this.viewModel.openComposePost(null);
                yield Unit.INSTANCE;
            }
            case 4 ->  {
                // Codes 4 to 7 and 9 each only dismiss the bottom sheet.
                this.viewModel.dismissBottomSheet();
                yield Unit.INSTANCE;
            }
            case 5 ->  {
                this.viewModel.dismissBottomSheet();
                yield Unit.INSTANCE;
            }
            case 6 ->  {
                this.viewModel.dismissBottomSheet();
                yield Unit.INSTANCE;
            }
            case 7 ->  {
                this.viewModel.dismissBottomSheet();
                yield Unit.INSTANCE;
            }
            case 8 ->  {
                this.viewModel.refresh();
                yield Unit.INSTANCE;
            }
            case 9 ->  {
                this.viewModel.dismissBottomSheet();
                yield Unit.INSTANCE;
            }
            case 10 ->  {
                // Codes 10 and 13 to 15 each only dismiss the dialog.
                this.viewModel.dismissDialog();
                yield Unit.INSTANCE;
            }
            case 11 ->  {
                // The handler receives null rather than a picked image.
                this.viewModel.onImagePicked(null);
                yield Unit.INSTANCE;
            }
            case 12 ->  {
                // Unlike codes 10 and 13 to 15, this branch opens the app settings through the
                // permission handler before it dismisses the dialog.
                UserProfileViewModel viewModel = this.viewModel;
                viewModel.permissionHandler.openAppSettings();
                viewModel.dismissDialog();
                yield Unit.INSTANCE;
            }
            case 13 ->  {
                this.viewModel.dismissDialog();
                yield Unit.INSTANCE;
            }
            case 14 ->  {
                this.viewModel.dismissDialog();
                yield Unit.INSTANCE;
            }
            case 15 ->  {
                this.viewModel.dismissDialog();
                yield Unit.INSTANCE;
            }
            case 16 ->  {
                // Codes 16 and 17 both show the camera permission denied dialog.
                this.viewModel.showDialog(UserProfileViewModel.DialogType.CAMERA_PERMISSION_DENIED);
                yield Unit.INSTANCE;
            }
            case 17 ->  {
                this.viewModel.showDialog(UserProfileViewModel.DialogType.CAMERA_PERMISSION_DENIED);
                yield Unit.INSTANCE;
            }
            case 18 ->  {
                UserProfileViewModel viewModel = this.viewModel;
                int userId = viewModel.userDetails.getUserId();
                viewModel.navigator.openUserOverview(userId);
                yield Unit.INSTANCE;
            }
            case 19 ->  {
                UserProfileViewModel viewModel = this.viewModel;
                viewModel.setUploadImageFlowType(UserProfileViewModel.UploadImageFlowType.COMPOSE_POST);
                viewModel.showBottomSheet(UserProfileViewModel.BottomSheetType.ADD_PHOTO_OPTIONS);
                yield Unit.INSTANCE;
            }
            case 20 ->  {
                this.viewModel.openComposePost(null);
                yield Unit.INSTANCE;
            }
            case 21 ->  {
                // In the first mask, -196609 equals ~0x30000, clearing only bits 16 and 17, which
                // match the seventeenth and eighteenth values; the second mask 63 sets all six
                // bits for the last six values, so none of those is taken.
                UserProfileViewModel viewModel = this.viewModel;
                // Only the bottom sheet type and its visibility flag are overridden; the masks keep all other values.
                viewModel.updateState(UserProfileState.copy$default(viewModel.state.getValue(), 0, false, false, false, null, null, null, null, null, null,
                        null, null, null, 0, 0, null, UserProfileViewModel.BottomSheetType.CLUB_CONTACT, true, null,
                        false, 0, false, false, false, false, false, false, false, false, false, false, false, null,
                        null, null, null, null, null, -196609, 63));
                // Tracking runs after the state update, so the club contact sheet is already
                // requested when the chat quick action is recorded.
                viewModel.trackClubQuickAction(ClubQuickActionOptions.CHAT);
                yield Unit.INSTANCE;
            }
            case 22 ->  {
                UserProfileViewModel viewModel = this.viewModel;
                // The club id comes from a static call on UserDetails, not from the view model's
                // userDetails field used by codes 1 and 18.
                long clubId = UserDetails.getClubId();
                Navigator navigator = viewModel.navigator;
                // The timestamp is read at click time, and null fills the middle argument.
                navigator.openClubSchedule(clubId, null, Timestamp.Factory.now());
                viewModel.trackClubQuickAction(ClubQuickActionOptions.SCHEDULE);
                yield Unit.INSTANCE;
            }
            case 23 ->  {
                UserProfileViewModel viewModel = this.viewModel;
                viewModel.navigator.openClubVisits();
                viewModel.trackClubQuickAction(ClubQuickActionOptions.VISITS);
                yield Unit.INSTANCE;
            }
            case 24 ->  {
                UserProfileViewModel viewModel = this.viewModel;
                // Codes 24 and 25 open the same products page and differ only in the tracked
                // option, PURCHASES or MEMBERSHIPS.
                viewModel.navigator.openClubAccountPage("products");
                viewModel.trackClubQuickAction(ClubQuickActionOptions.PURCHASES);
                yield Unit.INSTANCE;
            }
            case 25 ->  {
                UserProfileViewModel viewModel = this.viewModel;
                viewModel.navigator.openClubAccountPage("products");
                viewModel.trackClubQuickAction(ClubQuickActionOptions.MEMBERSHIPS);
                yield Unit.INSTANCE;
            }
            default ->  {
                UserProfileViewModel viewModel = this.viewModel;
                // The default branch opens the payments page instead and tracks INVOICES.
                viewModel.navigator.openClubAccountPage("payments");
                viewModel.trackClubQuickAction(ClubQuickActionOptions.INVOICES);
                yield Unit.INSTANCE;
            }
        };
    }
}
