/*
 * Dagger component for the connection overview screen: its nested implementation injects a
 * ConnectionOverviewActivity, and the nested Builder declares no modules or setters.
 */
package velrato.android.features.connections.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.connections.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter;
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity;

@DaggerGenerated
public final class DaggerExternalConnectionsActivityComponent {
  public static final class Builder {
  }

  public static final class ExternalConnectionsActivityComponentImpl implements ExternalConnectionsActivityComponent {
    /**
     * Takes the activity as its injection target and first creates a ConnectionOverviewPresenter
     * with that class's no-argument constructor.
     */
    @Override
    public void inject(ConnectionOverviewActivity view) {
      new ConnectionOverviewPresenter();
      throw null;
    }
  }
}
