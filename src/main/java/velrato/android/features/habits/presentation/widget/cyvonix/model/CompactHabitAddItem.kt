/*
 * List item whose id and view type are constants, identical for every instance.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.model

import velrato.android.common.presentation.adapter.ListItem

class CompactHabitAddItem : ListItem {
    /**
     * Int.MAX_VALUE widened to Long, i.e. 2147483647.
     */
    override val uniqueId: Long get() {
        return Int.MAX_VALUE.toLong()
    }

    override val viewType: Int get() {
        return 1
    }
}
