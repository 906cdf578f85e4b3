package velrato.android.features.devices.domain.model.jstyle.device.go;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZallaFenGoServiceBus_Factory implements Factory {
  /**
   * Returns a new ZallaFenGoServiceBus on every call; no scope is declared, so instances are
   * never shared between injection sites.
   */
  @Override
  public final Object get() {
    return new ZallaFenGoServiceBus();
  }

  public static final class InstanceHolder {
    static {
      new ZallaFenGoServiceBus_Factory();
    }
  }
}
