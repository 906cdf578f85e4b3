/*
 * Dagger factory for the developer settings model, which needs no dependencies to build.
 */
package velrato.android.common.presentation.screen.devsettings.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevSettingsModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call constructs a separate model; nothing is cached, so state is never shared through
    // this factory.
    return new DevSettingsModel();
  }

  public static final class InstanceHolder {
    static {
      new DevSettingsModel_Factory();
    }
  }
}
