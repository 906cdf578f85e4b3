/*
 * Re-runs the bottom sheet composable of the post detail screen with the arguments captured when
 * it was first composed. The Compose runtime calls such a two-argument function with a Composer
 * and an int. invoke forwards the stored state, sheet state, activity, view model, interactor,
 * permission requester, visibility flag, keyboard controller, scope and post id to
 * displayBottomSheet, along with that Composer.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.PostDetailActivity;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailState;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PostDetailScreenUpdater
        implements Function2 {

    public final PostDetailActivity activity;
    /**
     * The changed-flags bitmask from the original call, reused unchanged on every re-run.
     */
    public final int changedFlags;
    public final PostDetailState state;
    public final boolean sheetVisible;
    public final PostDetailViewModel viewModel;
    public final PermissionRequester permissionRequester;
    public final SoftwareKeyboardController keyboardController;
    public final CoroutineScope scope;
    public final long postId;
    public final SheetState sheetState;
    public final FitnessImageInteractor interactor;

    public PostDetailScreenUpdater(PostDetailState state, SheetState sheetState, PostDetailActivity activity, PostDetailViewModel viewModel, FitnessImageInteractor interactor, PermissionRequester permissionRequester, boolean sheetVisible, SoftwareKeyboardController keyboardController, CoroutineScope scope, long postId, int changedFlags) {
        this.state = state;
        this.sheetState = sheetState;
        this.activity = activity;
        this.viewModel = viewModel;
        this.interactor = interactor;
        this.permissionRequester = permissionRequester;
        this.sheetVisible = sheetVisible;
        this.keyboardController = keyboardController;
        this.scope = scope;
        this.postId = postId;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

            // The second argument is only unboxed and then discarded; just the stored flags reach
            // the composable.
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
            ((Integer)obj2).intValue();
            // Recompose with the force flag set
            int i = this.changedFlags | 1;
            // The OR keeps every saved bit and sets bit 0, so a saved mask of 6 becomes 7 and one
            // of 7 stays 7. That value then passes through updateChangedFlags before
            // displayBottomSheet gets it.
            PostDetailScreenKt.displayBottomSheet(this.state, this.sheetState, this.activity, this.viewModel, this.interactor, this.permissionRequester, this.sheetVisible, this.keyboardController, this.scope, this.postId, composer, RecomposeScopeImplKt.updateChangedFlags(i));
            return Unit.INSTANCE;

    }
}
