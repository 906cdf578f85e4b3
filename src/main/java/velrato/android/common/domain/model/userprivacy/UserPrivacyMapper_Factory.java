/*
 * Exposes UserPrivacyMapper construction through Dagger's Factory interface: get() relays to
 * newInstance() for a new mapper on each call, and create() returns the single factory held in
 * InstanceHolder.
 */
package velrato.android.common.domain.model.userprivacy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPrivacyMapper_Factory implements Factory<UserPrivacyMapper> {
  @Override
  public UserPrivacyMapper get() {
    return newInstance();
  }

  public static UserPrivacyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserPrivacyMapper newInstance() {
    return new UserPrivacyMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialised by the JVM the first time InstanceHolder is used, then reused from then on.
     */
    static final UserPrivacyMapper_Factory INSTANCE = new UserPrivacyMapper_Factory();
  }
}
