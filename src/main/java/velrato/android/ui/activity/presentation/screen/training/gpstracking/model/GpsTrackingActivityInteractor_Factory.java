/*
 * Implements Dagger's Factory for GpsTrackingActivityInteractor; it holds no fields or providers,
 * and get builds the interactor through its no-argument constructor anew on each call.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.model;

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
public final class GpsTrackingActivityInteractor_Factory implements Factory<GpsTrackingActivityInteractor> {
  @Override
  public final GpsTrackingActivityInteractor get() {
    new GpsTrackingActivityInteractor();
    throw null;
  }
}
