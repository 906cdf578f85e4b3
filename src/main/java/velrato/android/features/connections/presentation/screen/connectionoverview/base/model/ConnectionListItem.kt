package velrato.android.features.connections.presentation.screen.connectionoverview.base.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem

/**
 * This item represents the overall status of a connection or connectable object
 * like a physical device or software
 */
interface ConnectionListItem : ListItem {

    /**
     * Resource ids; items with no content for a field give 0.
     */
    val name: String
    val colorResId: Int
    val titleResId: Int
    val iconResId: Int
    val descriptionResId: Int
    val statusResId: Int
    /**
     * Null when the item has no time to show.
     */
    val timestamp: Timestamp?
    val isConnected: Boolean
    val isSyncing: Boolean
    val isEnabled: Boolean
}
