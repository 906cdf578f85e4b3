/*
 * Dagger members injector for BodyScanMeasurementActivity; injectMembers sets no fields, so the
 * activity keeps only what its own code assigns.
 */
package velrato.android.features.devices.presentation.screen.measurement.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyScanMeasurementActivity_MembersInjector implements MembersInjector<BodyScanMeasurementActivity> {
  public BodyScanMeasurementActivity_MembersInjector() {
  }

  // Calling this before or after the activity's own setup changes nothing, since the body is
  // empty.
  @Override
  public void injectMembers(BodyScanMeasurementActivity instance) {
  }
}
