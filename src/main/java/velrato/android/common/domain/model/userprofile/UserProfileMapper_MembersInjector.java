/*
 * Satisfies Dagger's MembersInjector interface for UserProfileMapper with an empty injectMembers,
 * so an injected instance keeps whatever field values it already had.
 */
package velrato.android.common.domain.model.userprofile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileMapper_MembersInjector implements MembersInjector<UserProfileMapper> {
  public UserProfileMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(UserProfileMapper instance) {
    // nothing to inject
  }
}
