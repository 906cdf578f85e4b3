/*
 * Dagger factory that creates UserConnectionOverviewPresenter objects with the no-argument
 * constructor; it keeps no state between calls.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserConnectionOverviewPresenter_Factory implements Factory {
  /**
   * Typed as Object because the raw Factory type is used; callers cast the result, and each call
   * yields a separate presenter.
   */
  @Override
  public final Object get() {
    // returns a newly created instance
    return new UserConnectionOverviewPresenter();
  }
}
