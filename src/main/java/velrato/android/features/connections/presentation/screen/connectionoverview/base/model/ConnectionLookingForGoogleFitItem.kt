package velrato.android.features.connections.presentation.screen.connectionoverview.base.model

import velrato.android.common.data.unit.Timestamp

/**
 * Placeholder row for the Google Fit entry, told apart by view type 2; its data getters return
 * empty values.
 */
class ConnectionLookingForGoogleFitItem : ConnectionListItem {

    /**
     * View type 2 lets the adapter pick the Google Fit layout.
     */
    override val viewType: Int
        get() = 2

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
     * Every instance shares id 0, like the supported devices row.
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
