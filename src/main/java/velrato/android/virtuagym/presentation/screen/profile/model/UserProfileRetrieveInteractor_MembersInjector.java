/*
 * Dagger members injector for UserProfileRetrieveInteractor; its injectMembers body is empty, so
 * calling it sets no fields on the instance.
 */
package velrato.android.virtuagym.presentation.screen.profile.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileRetrieveInteractor_MembersInjector implements MembersInjector<UserProfileRetrieveInteractor> {
  @Override
  public void injectMembers(UserProfileRetrieveInteractor instance) {
  }
}
