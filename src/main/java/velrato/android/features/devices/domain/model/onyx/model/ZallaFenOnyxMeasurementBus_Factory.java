/*
 * Builds ZallaFenOnyxMeasurementBus objects on request through Dagger's Factory interface.
 */
package velrato.android.features.devices.domain.model.onyx.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenOnyxMeasurementBus_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call returns a new bus, so this factory never hands two callers the same one.
    return new ZallaFenOnyxMeasurementBus();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized; since the factory holds no state, one copy
     * can serve every request.
     */
    private static final ZallaFenOnyxMeasurementBus_Factory INSTANCE = new ZallaFenOnyxMeasurementBus_Factory();
  }
}
