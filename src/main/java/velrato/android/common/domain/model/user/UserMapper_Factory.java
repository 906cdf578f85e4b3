/*
 * Binds UserMapper to Dagger's Factory interface, yet only the static newInstance() produces a
 * mapper; get() always ends in an exception.
 */
package velrato.android.common.domain.model.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserMapper_Factory implements Factory<UserMapper> {
  @Override
  public UserMapper get() {
    // throw null raises a NullPointerException after the new mapper is discarded.
    newInstance();
    // this factory cannot supply an instance
    throw null;
  }

  public static UserMapper newInstance() {
    return new UserMapper();
  }
}
