package velrato.android.features.connections.presentation.navigation

import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListFilterItem
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity

/** The connections overview, every connection listed. */
fun NavigatorConnections.openConnectionOverview() {
    activity.startActivity(ConnectionOverviewActivity.createIntent(activity, null))
}

/** Health Connect is listed under the external connections filter of the overview. */
fun NavigatorConnections.openHealthConnectConnection() {
    activity.startActivity(
        ConnectionOverviewActivity.createIntent(activity, ConnectionListFilterItem.ConnectionFilter.EXTERNAL_CONNECTIONS))
}
