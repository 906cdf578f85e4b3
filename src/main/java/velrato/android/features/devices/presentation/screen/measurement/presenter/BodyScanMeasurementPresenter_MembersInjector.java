/*
 * Dagger members injector for BodyScanMeasurementPresenter; injectMembers sets no fields, so the
 * passed presenter is left exactly as it was.
 */
package velrato.android.features.devices.presentation.screen.measurement.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyScanMeasurementPresenter_MembersInjector implements MembersInjector<BodyScanMeasurementPresenter> {
  public BodyScanMeasurementPresenter_MembersInjector() {
  }

  // Calling it repeatedly changes nothing, since the body is empty.
  @Override
  public void injectMembers(BodyScanMeasurementPresenter instance) {
  }
}
