/*
 * Dagger factory that supplies ConnectionOverviewPresenter objects through the presenter's
 * no-argument constructor; it holds no fields, so nothing has to be set up before get() is called.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectionOverviewPresenter_Factory implements Factory {
  /**
   * Because the class implements the raw Factory type, the result is typed as Object and callers
   * must cast it; each call builds a separate presenter.
   */
  @Override
  public final Object get() {
    // returns the newly created instance
    return new ConnectionOverviewPresenter();
  }
}
