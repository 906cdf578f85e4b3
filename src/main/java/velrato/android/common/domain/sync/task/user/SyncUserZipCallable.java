/*
 * Exposes a coroutine closure built from a user sync task and a fixed User as a blocking Callable
 * returning ApiResult. call blocks the calling thread until the closure completes, and an
 * InterruptedException from runBlocking propagates to the caller.
 */
package velrato.android.common.domain.sync.task.user;

import velrato.android.common.domain.api.ApiResult;
import velrato.android.common.domain.model.user.User;

import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

public final class SyncUserZipCallable implements Callable<ApiResult> {
    public final UserSyncTask syncTask;
    public final User user;

    public SyncUserZipCallable(UserSyncTask syncTask, User user) {
        this.syncTask = syncTask;
        this.user = user;
    }

    @Override // java.util.concurrent.Callable
    public final ApiResult call() throws InterruptedException {
        return (ApiResult)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new UserSyncTaskSyncUserSyncUserZipFunctionCallClosure1x1(this.syncTask, this.user));
    }
}
