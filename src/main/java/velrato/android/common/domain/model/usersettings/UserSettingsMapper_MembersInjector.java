/*
 * Implements Dagger's MembersInjector for UserSettingsMapper as a no-op: injectMembers ignores its
 * argument and performs no field or method injection.
 */
package velrato.android.common.domain.model.usersettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserSettingsMapper_MembersInjector implements MembersInjector<UserSettingsMapper> {
  public UserSettingsMapper_MembersInjector() {
  }

  @Override
  public void injectMembers(UserSettingsMapper instance) {
    // nothing to inject
  }
}
