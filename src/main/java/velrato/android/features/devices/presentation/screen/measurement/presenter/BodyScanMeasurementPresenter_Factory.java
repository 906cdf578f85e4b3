/*
 * Dagger factory for BodyScanMeasurementPresenter; get() calls the presenter's no-argument
 * constructor, so it takes nothing from the object graph.
 */
package velrato.android.features.devices.presentation.screen.measurement.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The rawtypes suppression covers implementing Factory without a type argument.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyScanMeasurementPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new BodyScanMeasurementPresenter();
    throw null;
  }
}
