package velrato.android.common.domain.sync.task.usersettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for UserSettingsSyncInteractor; it calls the no-argument constructor and takes no
 * dependencies of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingsSyncInteractor_Factory implements Factory<UserSettingsSyncInteractor> {
    @Override
    public UserSettingsSyncInteractor get() {
        // The instance is built but never handed out; this always throws a NullPointerException.
        new UserSettingsSyncInteractor();
        throw null;
    }
}
