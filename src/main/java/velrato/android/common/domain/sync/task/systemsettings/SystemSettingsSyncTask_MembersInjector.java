/*
 * Implements Dagger's MembersInjector for SystemSettingsSyncTask with an empty injectMembers, so
 * injecting into an instance sets nothing and leaves it unchanged.
 */
package velrato.android.common.domain.sync.task.systemsettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SystemSettingsSyncTask_MembersInjector implements MembersInjector<SystemSettingsSyncTask> {
    @Override
    public void injectMembers(SystemSettingsSyncTask instance) {
    }
}
