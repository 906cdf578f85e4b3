/*
 * Implements Dagger's Factory for GpsTrackingInteractor; it keeps no fields and needs no other
 * provider, and get builds the interactor with its no-argument constructor on every call.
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
public final class GpsTrackingInteractor_Factory implements Factory<GpsTrackingInteractor> {
  @Override
  public final GpsTrackingInteractor get() {
    new GpsTrackingInteractor();
    throw null;
  }
}
