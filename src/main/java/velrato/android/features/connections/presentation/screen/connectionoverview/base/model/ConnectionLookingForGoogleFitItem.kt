/*
 * A list row of view type 2 that carries no data, so its name is empty, every resource id is 0,
 * the timestamp is null and every flag is false; ConnectionOverviewModel appends one to every
 * external connection list.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.model

import velrato.android.common.data.unit.Timestamp

class ConnectionLookingForGoogleFitItem : ConnectionListItem {

    override val viewType: Int
        get() = 2

    override val isConnected: Boolean get() {
        return false
    }

    override val name: String get() {
        return ""
    }

    override val iconResId: Int get() {
        return 0
    }

    override val colorResId: Int get() {
        return 0
    }

    override val statusResId: Int get() {
        return 0
    }

    override val titleResId: Int get() {
        return 0
    }

    override val descriptionResId: Int get() {
        return 0
    }

    override val timestamp: Timestamp? get() {
        return null
    }

    /**
     * Every instance reports uniqueId 0, like ConnectionListSupportedDevicesItem, so the id alone
     * cannot tell these rows apart.
     */
    override val uniqueId: Long
        get() = 0

    override val isEnabled: Boolean get() {
        return false
    }

    override val isSyncing: Boolean get() {
        return false
    }
}
