/*
 * Dagger factory for ZallaFenPulseSettingsModel; each get call returns a fresh instance from its
 * no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ZallaFenPulseSettingsModel_Factory implements Factory {

  @Override
  public final Object get() {
    return new ZallaFenPulseSettingsModel();
  }

  /**
   * Loading this holder runs its static block, which creates one factory instance.
   */
  public static final class InstanceHolder {
    static {
      new ZallaFenPulseSettingsModel_Factory();
    }
  }
}
