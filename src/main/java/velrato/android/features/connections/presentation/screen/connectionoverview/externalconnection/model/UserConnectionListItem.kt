/*
 * Extends a connection row with the app it stands for and a mutable state, which
 * UserConnectionOverviewPresenter.updateList assigns from the fetched connections.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model

import velrato.android.features.connections.domain.model.userconnection.UserConnection
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListItem

interface UserConnectionListItem : ConnectionListItem {

    val app: UserConnection.App

    enum class ConnectionState { LOADING, ERROR, CONNECT, CONNECTED }

    var connectionState: ConnectionState
}
