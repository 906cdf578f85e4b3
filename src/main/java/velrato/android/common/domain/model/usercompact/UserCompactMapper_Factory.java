/*
 * Produces UserCompactMapper objects for Dagger: create() returns the factory stored once in
 * InstanceHolder, and every get() on it calls newInstance(), which constructs a new mapper with no
 * arguments.
 */
package velrato.android.common.domain.model.usercompact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserCompactMapper_Factory implements Factory<UserCompactMapper> {
  @Override
  public UserCompactMapper get() {
    return newInstance();
  }

  public static UserCompactMapper_Factory create() {
    // Returning the holder's field means all callers of create() share one factory object.
    return InstanceHolder.INSTANCE;
  }

  public static UserCompactMapper newInstance() {
    return new UserCompactMapper();
  }

  public static final class InstanceHolder {
    static final UserCompactMapper_Factory INSTANCE = new UserCompactMapper_Factory();
  }
}
