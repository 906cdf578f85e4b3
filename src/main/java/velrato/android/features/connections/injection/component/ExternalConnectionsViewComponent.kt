/*
 * Declares the view-scoped Dagger component that field-injects the connection list's view holders
 * and the devices widget; InjectorExternalConnections.createViewComponent returns it for a view.
 */
package velrato.android.features.connections.injection.component

import dagger.Component

import velrato.android.common.injection.scope.ViewScope
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionListItemViewHolder
import velrato.android.features.connections.presentation.screen.devicesconnections.DevicesConnectionsWidget
import velrato.android.features.connections.presentation.screen.devicesconnections.list.ActiveConnectionsAdapter

@Component
@ViewScope
interface ExternalConnectionsViewComponent {

    fun injectConnectionListItemViewHolder(connectionListItemViewHolder: ConnectionListItemViewHolder)
    fun injectDevicesConnectionsWidget(devicesConnectionsWidget: DevicesConnectionsWidget)
    /**
     * The target is the nested ViewHolder of ActiveConnectionsAdapter, not the adapter itself.
     */
    fun injectActiveConnectionsViewHolder(activeConnectionsViewHolder: ActiveConnectionsAdapter.ViewHolder)

}
