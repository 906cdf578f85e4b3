/*
 * Provides UserSettingsPrefsDataMapper instances through Dagger's Factory interface: create()
 * returns a shared factory from InstanceHolder and each get() on it forwards to newInstance() for
 * a newly constructed mapper.
 */
package velrato.android.common.domain.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingsPrefsDataMapper_Factory implements Factory<UserSettingsPrefsDataMapper> {
  @Override
  public UserSettingsPrefsDataMapper get() {
    return newInstance();
  }

  public static UserSettingsPrefsDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSettingsPrefsDataMapper newInstance() {
    return new UserSettingsPrefsDataMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this once, on first initialisation of InstanceHolder, so every create()
     * result is the same object.
     */
    static final UserSettingsPrefsDataMapper_Factory INSTANCE = new UserSettingsPrefsDataMapper_Factory();
  }
}
