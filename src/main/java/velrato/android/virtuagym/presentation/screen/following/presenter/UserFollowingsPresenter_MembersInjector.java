/*
 * Dagger members injector for UserFollowingsPresenter; injectMembers leaves the instance
 * unchanged, so members injection sets no fields on the presenter.
 */
package velrato.android.virtuagym.presentation.screen.following.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserFollowingsPresenter_MembersInjector implements MembersInjector<UserFollowingsPresenter> {
    @Override // dagger.MembersInjector
    public final void injectMembers(UserFollowingsPresenter instance) {
    }
}
