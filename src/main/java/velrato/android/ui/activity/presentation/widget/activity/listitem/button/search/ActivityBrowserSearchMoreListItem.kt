/*
 * List item for the search-more row, with a constant id of 0 and view type 3.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.button.search

import velrato.android.common.presentation.adapter.ListItem

class ActivityBrowserSearchMoreListItem : ListItem {
    override val uniqueId: Long
        get() = 0
    override val viewType: Int
        get() = 3
}
