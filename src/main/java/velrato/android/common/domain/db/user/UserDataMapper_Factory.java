/*
 * Supplies UserDataMapper to Dagger, and get() returns a freshly constructed mapper each call, so
 * callers never share one through this factory.
 */
package velrato.android.common.domain.db.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UserDataMapper_Factory implements Factory<UserDataMapper> {
  @Override
  public UserDataMapper get() {
    return new UserDataMapper();
  }

  /**
   * Lazily holds one shared factory, made on first initialization of this class.
   */
  public static final class InstanceHolder {
    static final UserDataMapper_Factory INSTANCE = new UserDataMapper_Factory();
  }
}
