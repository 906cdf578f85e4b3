/*
 * Dagger Factory declared for CustomHomeScreenSettingsMapper; the class has no fields, constructor
 * parameters or providers, and get() takes no input.
 */
package velrato.android.common.domain.model.club.customhomescreensettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomHomeScreenSettingsMapper_Factory implements Factory<CustomHomeScreenSettingsMapper> {
  @Override
  public CustomHomeScreenSettingsMapper get() {
    throw null;
  }
}
