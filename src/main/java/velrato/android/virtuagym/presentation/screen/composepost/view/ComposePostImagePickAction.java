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
        ComposePostActivity activity = this.activity;
        // Without the camera permission it is requested first, and the pick runs again once it is
        // granted. The returned camera image is kept in the activity field so the capture result
        // can be matched later; 39 is the camera request code.
        ComposePostImagePickAction retry = new ComposePostImagePickAction(activity, interactor, permissionRequester, viewModel);
        activity.setCameraImage(interactor.takePicture(activity, permissionRequester, retry, 39));
        return Unit.INSTANCE;
    }
}
