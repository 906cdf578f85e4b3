/*
 * Supplies DetailedActivityForDayDecoder to Dagger through Factory; it is unqualified and unscoped
 * and is built with a no-argument constructor.
 */
package velrato.android.features.devices.domain.model.jstyle.common.response.decoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DetailedActivityForDayDecoder_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call creates a separate decoder, because no scope caches one.
    return new DetailedActivityForDayDecoder();
  }

  /**
   * The static initializer runs once, when the holder class is first loaded, and builds a factory
   * that it does not keep.
   */
  public static final class InstanceHolder {
    static {
      new DetailedActivityForDayDecoder_Factory();
    }
  }
}
