/*
 * Implements Dagger's MembersInjector for UserSyncTask with an empty injectMembers, so injecting
 * into an instance sets nothing and leaves it unchanged.
 */
package velrato.android.common.domain.sync.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UserSyncTask_MembersInjector implements MembersInjector<UserSyncTask> {
    @Override
    public void injectMembers(UserSyncTask instance) {
    }
}
