package velrato.android.features.devices.domain.model.jstyle.device.go;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ZallaFenGoController, with empty qualifier and scope metadata and no
 * dependencies.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZallaFenGoController_Factory implements Factory {
  @Override
  public final Object get() {
    // Constructs and returns the instance.
    return new ZallaFenGoController();
  }
}
