/*
 * Dagger members injector for UserFollowersPresenter; injectMembers leaves the instance unchanged,
 * so members injection sets no fields on the presenter.
 */
package velrato.android.virtuagym.presentation.screen.followers.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserFollowersPresenter_MembersInjector implements MembersInjector<UserFollowersPresenter> {
    @Override // dagger.MembersInjector
    public final void injectMembers(UserFollowersPresenter instance) {
    }
}
