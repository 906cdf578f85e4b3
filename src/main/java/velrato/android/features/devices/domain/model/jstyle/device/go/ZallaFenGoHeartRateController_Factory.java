package velrato.android.features.devices.domain.model.jstyle.device.go;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ZallaFenGoHeartRateController, declared with empty qualifier and scope
 * metadata and taking no dependencies.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZallaFenGoHeartRateController_Factory implements Factory {
  @Override
  public final Object get() {
    new ZallaFenGoHeartRateController();
    // Constructs the instance but never returns it.
    throw null;
  }
}
