/*
 * Dagger factory for BodyScanMeasurementModel; get() calls the model's no-argument constructor, so
 * it takes nothing from the graph.
 */
package velrato.android.features.devices.presentation.screen.measurement.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyScanMeasurementModel_Factory implements Factory {
  // Returns Object because the class implements the raw Factory type.
  @Override
  public final Object get() {
    new BodyScanMeasurementModel();
    throw null;
  }
}
