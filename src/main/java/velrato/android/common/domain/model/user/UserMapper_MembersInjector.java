/*
 * Implements Dagger's MembersInjector for UserMapper; injectMembers has an empty body, so calling
 * it has no effect on the given instance.
 */
package velrato.android.common.domain.model.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserMapper_MembersInjector implements MembersInjector<UserMapper> {
  public UserMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(UserMapper instance) {
    // nothing to inject
  }
}
