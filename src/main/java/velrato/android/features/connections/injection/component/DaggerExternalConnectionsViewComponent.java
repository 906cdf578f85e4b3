/*
 * Dagger component for the connection views, one inject method per view type, and a Builder that
 * declares no modules or setters.
 */
package velrato.android.features.connections.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionListItemViewHolder;
import velrato.android.features.connections.presentation.screen.devicesconnections.DevicesConnectionsWidget;
import velrato.android.features.connections.presentation.screen.devicesconnections.list.ActiveConnectionsAdapter;

@DaggerGenerated
public final class DaggerExternalConnectionsViewComponent {
  public static final class Builder {
  }

  public static final class ExternalConnectionsViewComponentImpl implements ExternalConnectionsViewComponent {
    /**
     * Injection entry point for DevicesConnectionsWidget, one of the three view types this
     * component targets.
     */
    @Override
    public void injectDevicesConnectionsWidget(DevicesConnectionsWidget view) {
      throw null;
    }

    /**
     * Injection entry point for the ConnectionListItemViewHolder used on the connection overview
     * screen.
     */
    @Override
    public void injectConnectionListItemViewHolder(ConnectionListItemViewHolder view) {
      throw null;
    }

    /**
     * The target type is the ViewHolder nested in ActiveConnectionsAdapter, not the adapter
     * itself.
     */
    @Override
    public void injectActiveConnectionsViewHolder(ActiveConnectionsAdapter.ViewHolder view) {
      throw null;
    }
  }
}
