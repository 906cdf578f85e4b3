package velrato.android.features.devices.domain.model.jstyle.device.go;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ZallaFenGoCommandFactory; empty metadata means no qualifier, no scope and no
 * constructor arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZallaFenGoCommandFactory_Factory implements Factory {
  @Override
  public final Object get() {
    new ZallaFenGoCommandFactory();
    // Constructs the instance but never returns it.
    throw null;
  }
}
