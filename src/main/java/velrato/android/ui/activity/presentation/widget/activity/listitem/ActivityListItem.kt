/*
 * Holds the display data for one activity row and tracks whether it is selected. viewType is fixed
 * at 1, the key under which ActivityListItemAdapter registers its delegate, and uniqueId reuses
 * activityId. Both select and deselect go through setSelectedIfSelectable, so a subclass that
 * returns false from isSelectable keeps selected unchanged.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.selection.Selectable

open class ActivityListItem(val activityId: Long,
                            val name: String?,
                            val title: String?,
                            open val description: String?,
                            val subtitle: String?,
                            val selectable: Boolean,
                            val count: Int?,
                            val activity: Activity?,
                            var enabled: Boolean) : Selectable, ListItem {

    // ListItem
    override val viewType: Int
        get() = 1
    override val uniqueId: Long
        get() = activityId

    // Selectable
    var selected: Boolean = false
        private set

    final override fun isSelected(): Boolean = selected

    fun setSelectedIfSelectable(selected: Boolean) {
        if (isSelectable()) {
            this.selected = selected
        }
    }

    final override fun select() {
        setSelectedIfSelectable(true)
    }

    final override fun deselect() {
        setSelectedIfSelectable(false)
    }

    /**
     * Open so subclasses can refuse selection; select, deselect and isSelected are final and
     * cannot bypass this check.
     */
    open fun isSelectable(): Boolean = true
}
