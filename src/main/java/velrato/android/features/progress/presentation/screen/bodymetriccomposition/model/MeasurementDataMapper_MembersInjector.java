/*
 * Dagger members injector for MeasurementDataMapper; injectMembers leaves the instance untouched,
 * so no fields or methods are set on it after construction.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MeasurementDataMapper_MembersInjector implements MembersInjector<MeasurementDataMapper> {
  @Override
  public void injectMembers(MeasurementDataMapper instance) {
  }
}
