/*
 * Builds ZallaFenPulseController objects on request through Dagger's Factory interface.
 */
package velrato.android.features.devices.domain.model.pulse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenPulseController_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call returns a new controller, so this factory never hands two callers the same one.
    return new ZallaFenPulseController();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized; holding no fields, the single factory can
     * serve all requests.
     */
    private static final ZallaFenPulseController_Factory INSTANCE = new ZallaFenPulseController_Factory();
  }
}
