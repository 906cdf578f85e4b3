/*
 * Dagger-generated MembersInjector for a UserListPresenter of any view type P; injectMembers has
 * an empty body, so calling it leaves the presenter unchanged.
 */
package velrato.android.virtuagym.presentation.screen.userlist.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserListPresenter_MembersInjector<P extends UserListPresenter.View>
    implements MembersInjector<UserListPresenter<P>> {
  @Override
  public void injectMembers(UserListPresenter<P> instance) {
  }
}
