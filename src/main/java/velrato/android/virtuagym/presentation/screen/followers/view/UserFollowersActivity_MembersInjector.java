/*
 * Dagger members injector for UserFollowersActivity; injectMembers has an empty body, so injecting
 * members sets no fields on the activity.
 */
package velrato.android.virtuagym.presentation.screen.followers.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserFollowersActivity_MembersInjector implements MembersInjector<UserFollowersActivity> {
    @Override // dagger.MembersInjector
    public final void injectMembers(UserFollowersActivity instance) {
    }
}
