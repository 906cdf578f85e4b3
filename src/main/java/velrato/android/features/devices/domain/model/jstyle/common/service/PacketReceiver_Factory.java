/*
 * Factory that Dagger uses to obtain PacketReceiver; the empty metadata declares no qualifier, no
 * scope and no dependencies.
 */
package velrato.android.features.devices.domain.model.jstyle.common.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PacketReceiver_Factory implements Factory {
  /**
   * Needs no inputs, because the constructor takes no arguments.
   */
  @Override
  public final Object get() {
    new PacketReceiver();
    // Constructs the instance but never returns it.
    throw null;
  }
}
