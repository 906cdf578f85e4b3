package velrato.android.features.devices.domain.model.jstyle.device.go;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ZallaFenGo, with empty qualifier and scope metadata and no constructor
 * dependencies.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZallaFenGo_Factory implements Factory {
  @Override
  public final Object get() {
    new ZallaFenGo();
    // Constructs the instance but never returns it.
    throw null;
  }
}
