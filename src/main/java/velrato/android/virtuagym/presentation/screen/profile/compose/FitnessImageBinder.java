/*
 * Starts a camera capture from the profile flow and stores the returned image URI on the hosting
 * activity. On invoke it checks the activity's runtime type and calls takePicture with the
 * activity, the permission requester, the request code and a UserProfileClickAction built from the
 * view model. It then writes the result into a field that belongs to that activity.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose;

import androidx.appcompat.app.AppCompatActivity;

import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FitnessImageBinder implements Function0 {
    public final AppCompatActivity $activity;
    public final FitnessImageInteractor $fitnessImageInteractor;
    public final PermissionRequester $permissionRequester;
    public final int $requestCode;
    public final UserProfileViewModel $viewModel;

    public FitnessImageBinder(AppCompatActivity appCompatActivity, FitnessImageInteractor fitnessImageInteractor, PermissionRequester permissionRequester, int requestCode, UserProfileViewModel userProfileViewModel) {
        this.$activity = appCompatActivity;
        this.$fitnessImageInteractor = fitnessImageInteractor;
        this.$permissionRequester = permissionRequester;
        this.$requestCode = requestCode;
        this.$viewModel = userProfileViewModel;
    }

    @Override
    public final Object invoke() {
        // HomeActivity is checked first, so an activity matching both types takes this branch. Any
        // other activity type skips the capture and invoke only returns Unit. The two branches
        // differ in the field written and in the selector given to UserProfileClickAction: 16
        // here, 17 below.
        if (this.$activity instanceof HomeActivity) {
            ((HomeActivity) this.$activity).pictureUri = this.$fitnessImageInteractor.takePicture(this.$activity, this.$permissionRequester, new UserProfileClickAction(this.$viewModel, 16), this.$requestCode);
        } else if (this.$activity instanceof UserProfileActivity) {
            ((UserProfileActivity) this.$activity).cameraImageUri = this.$fitnessImageInteractor.takePicture(this.$activity, this.$permissionRequester, new UserProfileClickAction(this.$viewModel, 17), this.$requestCode);
        }
        return Unit.INSTANCE;
    }
}
