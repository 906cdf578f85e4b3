/*
 * Holds three profile-screen actions behind one Function0, chosen by classId. Values 0 and 1 each
 * launch a coroutine built from the view model in the captured scope. Any other value, which the
 * two-argument constructor always sets, starts a full sync and routes its result through
 * handleResult. A classId 1 instance serves as the refresh handed to one of the outcome callbacks.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose;

import androidx.work.ExistingWorkPolicy;

import app.lambda.CapturedInvoker;

import velrato.android.common.domain.sync.worker.SyncWorkerManager;
import velrato.android.common.extensions.ExtensionsUtils;
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SyncRefreshAction implements Function0 {
    // Selects which action invoke() performs
    public final int classId;
    public final UserProfileViewModel $viewModel;
    public final CoroutineScope $coroutineScope;

    /**
     * Used for the sync action: classId is fixed at 2, which falls to the default branch.
     */
    public SyncRefreshAction(UserProfileViewModel userProfileViewModel, CoroutineScope coroutineScope) {
        this.classId = 2;
        this.$viewModel = userProfileViewModel;
        this.$coroutineScope = coroutineScope;
    }

    public SyncRefreshAction(CoroutineScope coroutineScope, UserProfileViewModel userProfileViewModel, int classId) {
        this.classId = classId;
        this.$coroutineScope = coroutineScope;
        this.$viewModel = userProfileViewModel;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.$coroutineScope;
        UserProfileViewModel viewModel = this.$viewModel;
        switch (this.classId) {
            case 0:
                // The coroutine starts at once in the scope's own context.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UserProfileScreenUserProfileScreenClosure8x1x1Kt.UserProfileScreenUserProfileScreenClosure8x1x1(viewModel));
                break;
            case 1:
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UserProfileScreenUserProfileScreenOnRefreshClosure1x1x1x1Kt.UserProfileScreenUserProfileScreenOnRefreshClosure1x1x1x1(viewModel));
                break;
            default:
                // This classId 1 instance supplies the refresh launch. It is created before the
                // null check and goes unused when no manager is set.
                Function0<Unit> refreshAction = new SyncRefreshAction(coroutineScope, viewModel, 1);
                SyncWorkerManager syncWorkerManager = viewModel.syncWorkerManager;
                // With no sync worker manager nothing runs, not even onSyncStarted.
                if (syncWorkerManager != null) {
                    // onSyncStarted runs before the worker is enqueued and before handleResult can
                    // fire any callback.
                    viewModel.onSyncStarted();
                    SyncWorkerManager.SyncWorkerType type = FitnessSyncWorkerType.FULL_SYNC.getType();
                    // ExistingWorkPolicy.KEEP is the WorkManager policy that leaves already
                    // pending unique work in place instead of replacing it.
                    ExtensionsUtils.handleResult(syncWorkerManager.enqueueSyncWorker(type, ExistingWorkPolicy.KEEP), new CapturedInvoker(9, viewModel, refreshAction), new ViewModelAction(viewModel, 5), new ViewModelAction(viewModel, 3));
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
