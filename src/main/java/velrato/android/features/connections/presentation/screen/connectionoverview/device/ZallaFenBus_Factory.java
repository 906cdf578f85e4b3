package velrato.android.features.connections.presentation.screen.connectionoverview.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenBus_Factory implements Factory {
  /**
   * Each call returns a new ZallaFenBus, so two get() calls never yield the same bus object.
   */
  @Override
  public final Object get() {
    return new ZallaFenBus();
  }

  /**
   * Holds one shared factory, created lazily on first load of this nested class.
   */
  public static final class InstanceHolder {
    private static final ZallaFenBus_Factory INSTANCE = new ZallaFenBus_Factory();
  }
}
