package velrato.android.features.devices.presentation.screen.settings.onyx.setting.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ZallaFenSettingsBus. Every get() call builds a fresh bus, so any sharing
 * must come from scoping elsewhere.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenSettingsBus_Factory implements Factory {
  @Override
  public final Object get() {
    return new ZallaFenSettingsBus();
  }

  /**
   * The static block creates one factory instance when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    static {
      new ZallaFenSettingsBus_Factory();
    }
  }
}
