package velrato.android.common.domain.sync.task.usersettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for UserSettingsSyncTask; it calls the no-argument constructor and takes no
 * dependencies of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingsSyncTask_Factory implements Factory<UserSettingsSyncTask> {
    @Override
    public UserSettingsSyncTask get() {
        // The instance is built but never handed out; this always throws a NullPointerException.
        new UserSettingsSyncTask();
        throw null;
    }
}
