package velrato.android.ui.activity.presentation.screen.activity.diary.day.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import javax.inject.Inject

/**
 * Takes a list of list items,
 * if some of those list items are linked as part of a set of activities and
 * groups them together as one list item using the method passed in via the callback.
 */
class LinkedActivitiesListItemGrouper @Inject constructor() {

        /**
         * Walks the items in order. A linked, active item opens a group or extends the open one.
         * The next linked, inactive item closes that group and is added to it, and the whole group
         * is replaced by the callback's single result. For example, A(active), B(active),
         * C(inactive) gives one joined entry.
         */
        fun groupLinkedActivities(
            listItems: List<ListItem>,
            convertLinkedItemsGroupToJoinedItem: (MutableList<ListItem>) -> Any?
        ): ArrayList<Any?> {
            val result: ArrayList<Any?> = ArrayList()

            var currentGroup: ArrayList<ListItem> = ArrayList()
            var isInActiveLinkdGroup = false

            for (listItem in listItems) {
                if (listItem is LinkableActivityListItem) {
                    if (listItem.isLinked()) {
                        if (listItem.isActive()) {
                            // A new list is made for each group, because the earlier group has
                            // already been handed to the callback.
                            if (!isInActiveLinkdGroup) {
                                // First item of group
                                isInActiveLinkdGroup = true
                                currentGroup = ArrayList()
                            }

                            currentGroup.add(listItem)
                            continue
                        }

                        if (!listItem.isActive() && isInActiveLinkdGroup) {
                            // Last item of group
                            isInActiveLinkdGroup = false
                            currentGroup.add(listItem)

                            result.add(convertLinkedItemsGroupToJoinedItem(currentGroup))
                            continue
                        }

                        // A linked, inactive item with no open group stands alone.
                        result.add(listItem)
                        continue
                    }
                }

                // Any other item is added as it is. It does not close an open group, and a group
                // still open at the end of the list is added item by item.
                result.add(listItem)
            }

            if (isInActiveLinkdGroup) {
                result.addAll(currentGroup)
            }

            return result
        }
    
}
