/*
 * Meets Dagger's MembersInjector contract for UserLikersActivity; injectMembers has an empty body,
 * so it sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.likers.user.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserLikersActivity_MembersInjector implements MembersInjector<UserLikersActivity> {

  @Override
  public void injectMembers(UserLikersActivity instance) {
  }
}
