package velrato.android.features.connections.presentation.screen.connectionoverview.base.model

import velrato.android.common.data.unit.Timestamp

/**
 * Placeholder row for the supported devices entry, told apart by view type 1 rather than by its
 * data.
 */
class ConnectionListSupportedDevicesItem : ConnectionListItem {

    /**
     * View type 1 lets the adapter pick the supported devices layout.
     */
    override val viewType: Int
        get() = 1

    override fun isConnected(): Boolean {
        return false
    }

    override fun getName(): String {
        return ""
    }

    override fun getIconResId(): Int {
        return 0
    }

    override fun getColorResId(): Int {
        return 0
    }

    override fun getStatusResId(): Int {
        return 0
    }

    override fun getTitleResId(): Int {
        return 0
    }

    override fun getDescriptionResId(): Int {
        return 0
    }

    override fun getTimestamp(): Timestamp? {
        return null
    }

    /**
     * Every instance shares id 0, so two of these in one list cannot be told apart by id.
     */
    override val uniqueId: Long
        get() = 0

    override fun isEnabled(): Boolean {
        return false
    }

    override fun isSyncing(): Boolean {
        return false
    }
}
