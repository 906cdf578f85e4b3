/*
 * Dagger members injector for BodyScanMeasurementModel; injectMembers sets no fields, so the
 * passed model is left exactly as it was.
 */
package velrato.android.features.devices.presentation.screen.measurement.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyScanMeasurementModel_MembersInjector implements MembersInjector<BodyScanMeasurementModel> {
  // No providers are held, so construction needs no arguments.
  public BodyScanMeasurementModel_MembersInjector() {
  }

  @Override
  public void injectMembers(BodyScanMeasurementModel instance) {
  }
}
