package velrato.android.common.domain.sync.task.user;

import velrato.android.common.domain.api.ApiResult;
import velrato.android.common.domain.model.user.User;

import kotlin.jvm.functions.Function1;

import rx.Single;

/**
 * Kotlin Function1 that ignores the ApiResult it receives and returns the Single from insertUser
 * for the user fixed at construction, so the insert follows regardless of the result's content.
 */
public final class SyncUserZipInvoker implements Function1<ApiResult, Single> {
    public final UserSyncTask.SyncUser.SyncUserZipFunction zipFunction;
    public final User user;

    public SyncUserZipInvoker(UserSyncTask.SyncUser.SyncUserZipFunction zipFunction, User user) {
        this.zipFunction = zipFunction;
        this.user = user;
    }

    @Override
    public final Single invoke(ApiResult result) {
        return this.zipFunction.insertUser(this.user);
    }
}
