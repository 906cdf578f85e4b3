/*
 * Implements Dagger's MembersInjector for UserSettingsSyncInteractor with an empty injectMembers,
 * so injecting into an instance sets nothing and leaves it unchanged.
 */
package velrato.android.common.domain.sync.task.usersettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UserSettingsSyncInteractor_MembersInjector implements MembersInjector<UserSettingsSyncInteractor> {
    @Override
    public void injectMembers(UserSettingsSyncInteractor instance) {
    }
}
