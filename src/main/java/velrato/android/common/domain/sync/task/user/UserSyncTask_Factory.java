package velrato.android.common.domain.sync.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for UserSyncTask; it calls the no-argument constructor and takes no dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSyncTask_Factory implements Factory<UserSyncTask> {
    @Override
    public UserSyncTask get() {
        // The instance is built but never handed out; this always throws a NullPointerException.
        new UserSyncTask();
        throw null;
    }
}
