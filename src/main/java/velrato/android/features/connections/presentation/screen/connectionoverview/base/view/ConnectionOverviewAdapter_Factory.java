/*
 * Dagger factory that builds ConnectionOverviewAdapter with its no-argument constructor; the
 * factory has no fields and takes no dependencies, so every call behaves the same.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectionOverviewAdapter_Factory implements Factory {
  /**
   * The result is typed as Object because Factory is used raw; callers get a distinct adapter from
   * each call.
   */
  @Override
  public final Object get() {
    // returns the instance after creating it
    return new ConnectionOverviewAdapter();
  }
}
