/*
 * Dagger factory for MeasurementDataMapper; every call to get returns a new mapper built with the
 * no-argument constructor, so this factory shares no instance.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MeasurementDataMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new MeasurementDataMapper();
  }
}
