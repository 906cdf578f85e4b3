/*
 * Supplies BodyScanMeasurementBus to Dagger through Factory, unqualified and unscoped, using a
 * constructor with no arguments.
 */
package velrato.android.features.devices.domain.model.inbody.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BodyScanMeasurementBus_Factory implements Factory {
  /**
   * Each call returns a new bus that is not shared with other callers.
   */
  @Override
  public final Object get() {
    return new BodyScanMeasurementBus();
  }

  /**
   * The static initializer runs once, when the holder class is first loaded, and builds a factory
   * that it does not store.
   */
  public static final class InstanceHolder {
    static {
      new BodyScanMeasurementBus_Factory();
    }
  }
}
