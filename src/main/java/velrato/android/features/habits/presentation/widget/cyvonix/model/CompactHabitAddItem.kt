package velrato.android.features.habits.presentation.widget.cyvonix.model

import velrato.android.common.presentation.adapter.ListItem

class CompactHabitAddItem : ListItem {
    override fun getUniqueId(): Long {
        // Fixed ID, never changes; Int.MAX_VALUE is chosen to stay clear of real item IDs.
        return Int.MAX_VALUE.toLong()
    }

    override fun getViewType(): Int {
        // View type 1 marks the add item.
        return 1
    }
}
