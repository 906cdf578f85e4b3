package velrato.android.virtuagym.presentation.screen.composepost.view;

import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that opens the camera for a post image and keeps the result on the activity.
 */
public final class ComposePostImagePickAction implements Function0 {

    public final ComposePostActivity activity;
    public final FitnessImageInteractor interactor;
    public final PermissionRequester permissionRequester;

    public final ComposePostViewModel viewModel;

    public ComposePostImagePickAction(ComposePostActivity activity, FitnessImageInteractor interactor, PermissionRequester permissionRequester, ComposePostViewModel viewModel) {
        this.activity = activity;
        this.interactor = interactor;
        this.permissionRequester = permissionRequester;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Shows the camera-permission-denied dialog when the permission is refused.
        ComposePostViewModelAction onPermissionDenied = new ComposePostViewModelAction(viewModel, 9);
        ComposePostActivity activity = this.activity;
        // The returned camera image is kept in the activity field so the capture result can be
        // matched later; 39 is passed through unchanged to openCamera.
        activity.cameraImage = interactor.openCamera(activity, permissionRequester, onPermissionDenied, 39);
        return Unit.INSTANCE;
    }
}
