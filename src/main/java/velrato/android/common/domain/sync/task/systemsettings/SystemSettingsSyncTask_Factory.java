package velrato.android.common.domain.sync.task.systemsettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SystemSettingsSyncTask; it calls the no-argument constructor and takes no
 * dependencies of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemSettingsSyncTask_Factory implements Factory<SystemSettingsSyncTask> {
    @Override
    public SystemSettingsSyncTask get() {
        // The instance is built but never handed out; this always throws a NullPointerException.
        new SystemSettingsSyncTask();
        throw null;
    }
}
