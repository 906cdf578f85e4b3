/*
 * Dagger members injector for UserDetails that holds no providers, so injectMembers makes no
 * assignments and the instance stays as passed.
 */
package velrato.android.common.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserDetails_MembersInjector implements MembersInjector<UserDetails> {
  public UserDetails_MembersInjector() {
  }

  @Override
  public void injectMembers(UserDetails instance) {
  }
}
