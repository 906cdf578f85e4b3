/*
 * Dagger members injector for UserProfileActivity; its injectMembers is empty, so a call sets no
 * field on the activity passed in.
 */
package velrato.android.virtuagym.presentation.screen.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  @Override
  public void injectMembers(UserProfileActivity instance) {
  }
}
