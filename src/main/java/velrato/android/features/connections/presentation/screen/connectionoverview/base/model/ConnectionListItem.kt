package velrato.android.features.connections.presentation.screen.connectionoverview.base.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem

/**
 * This item represents the overall status of a connection or connectable object
 * like a physical device or software
 */
interface ConnectionListItem : ListItem {

    /**
     * Resource getters return resource ids; items with no content for a field may return 0.
     */
    fun getName(): String
    fun getColorResId(): Int
    fun getTitleResId(): Int
    fun getIconResId(): Int
    fun getDescriptionResId(): Int
    fun getStatusResId(): Int
    /**
     * Null when the item has no time to show.
     */
    fun getTimestamp(): Timestamp?
    fun isConnected(): Boolean
    fun isSyncing(): Boolean
    fun isEnabled(): Boolean
}
