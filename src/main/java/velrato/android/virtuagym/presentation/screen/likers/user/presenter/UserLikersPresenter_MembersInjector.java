/*
 * Meets Dagger's MembersInjector contract for UserLikersPresenter; injectMembers has an empty
 * body, so it sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.likers.user.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserLikersPresenter_MembersInjector implements MembersInjector<UserLikersPresenter> {

  @Override
  public void injectMembers(UserLikersPresenter instance) {
  }
}
