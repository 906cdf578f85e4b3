/*
 * Dagger factory for ZallaFenConnectionOverviewPresenter; it has no fields or providers, and get()
 * invokes the presenter's no-argument constructor on every call.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.device.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZallaFenConnectionOverviewPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    // Any work done by the presenter's constructor runs here, once per call, ahead of the next
    // statement.
    new ZallaFenConnectionOverviewPresenter();
    // always ends in a NullPointerException after creating the instance
    throw null;
  }
}
