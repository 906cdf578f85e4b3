/*
 * Dagger members injector for UserFollowingsActivity; injectMembers has an empty body, so
 * injecting members sets no fields on the activity.
 */
package velrato.android.virtuagym.presentation.screen.following.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserFollowingsActivity_MembersInjector implements MembersInjector<UserFollowingsActivity> {
    @Override // dagger.MembersInjector
    public final void injectMembers(UserFollowingsActivity instance) {
    }
}
