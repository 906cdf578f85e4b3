package velrato.android.features.connections.presentation.screen.connectionoverview.base.model

import velrato.android.virtuagym.pro.huxsport.R

/**
 * This item represents one selectable filter of the connection list
 */
class ConnectionListFilterItem(val filter: ConnectionFilter) {

    /**
     * Selection starts off; callers toggle it as the user picks filters.
     */
    var isSelected = false

    /**
     * Each filter holds the string resource used as its label.
     */
    enum class ConnectionFilter(val displayResId: Int) {
        HEART_RATE_MONITORS(R.string.heart_rate_monitors),
        SCALES(R.string.scales),
        EXTERNAL_CONNECTIONS(R.string.connections)
    }
}
