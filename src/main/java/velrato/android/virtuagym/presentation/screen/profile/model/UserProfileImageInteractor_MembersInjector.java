/*
 * Dagger members injector for UserProfileImageInteractor; its injectMembers body is empty, so
 * calling it sets no fields on the instance.
 */
package velrato.android.virtuagym.presentation.screen.profile.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileImageInteractor_MembersInjector implements MembersInjector<UserProfileImageInteractor> {
  @Override
  public void injectMembers(UserProfileImageInteractor instance) {
  }
}
