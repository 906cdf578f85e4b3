/*
 * Exposes a coroutine closure built from a user sync task as a blocking Callable: call runs the
 * closure through runBlocking on the caller's thread and casts its result to User.
 */
package velrato.android.common.domain.sync.task.user;

import velrato.android.common.domain.model.user.User;

import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

public final class RemoteUserCallable implements Callable<User> {
    public final UserSyncTask syncTask;

    public RemoteUserCallable(UserSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override // java.util.concurrent.Callable
    public final User call() throws InterruptedException {
        return (User)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new UserSyncTaskSyncUserCallRemoteUserClosure1x1(this.syncTask));
    }
}
