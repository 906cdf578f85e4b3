/*
 * Binds UserSettingsMapper to Dagger's Factory interface; get() builds a mapper through
 * newInstance() but discards it and ends with a NullPointerException from throw null.
 */
package velrato.android.common.domain.model.usersettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSettingsMapper_Factory implements Factory<UserSettingsMapper> {
  @Override
  public UserSettingsMapper get() {
    newInstance();
    // this factory cannot supply an instance
    throw null;
  }

  /**
   * This static method is the route here that returns a mapper.
   */
  public static UserSettingsMapper newInstance() {
    return new UserSettingsMapper();
  }
}
