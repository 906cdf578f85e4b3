/*
 * Describes the Health Connect row of the connection list. It implements only ConnectionListItem,
 * not UserConnectionListItem, so the presenter's updateList never assigns it a state. Its enabled
 * flag and timestamp are taken from the HealthConnect object.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.externalconnection.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.pro.huxsport.R

class HealthConnectConnectionListItem(val healthConnect: HealthConnect) : ConnectionListItem {

    override val titleResId: Int = R.drawable.health_connect_icon
    override val statusResId: Int = R.string.health_connect_subtitle
    override val isSyncing = true
    override val descriptionResId: Int = 0
    override val iconResId: Int = R.string.connect_to_health_connect
    override val colorResId: Int = R.drawable.health_connect_icon
    override val uniqueId: Long = 0
    override val name = healthConnect.resourceRetriever.getString(R.string.health_connect_name)
    override val viewType: Int = 4
    override val isConnected: Boolean = false
    /**
     * Recomputed on each read rather than stored, so the value follows the HealthConnect object
     * after this row is built.
     */
    override val isEnabled: Boolean
        get() = healthConnect.isConnectionEnabled
    override val timestamp: Timestamp
        get() = healthConnect.lastSyncTime
}
