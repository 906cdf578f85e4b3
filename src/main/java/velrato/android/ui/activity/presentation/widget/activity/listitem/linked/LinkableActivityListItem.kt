package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import velrato.android.common.presentation.adapter.ListItem

/**
 * An activity list item that can be linked to other activity list items.
 */
interface LinkableActivityListItem : ListItem {
    /**
     * returns true if the activity has been linked with others, otherwise false.
     */
    fun isLinked(): Boolean

    /**
     * returns true if the activity is active, otherwise false.
     */
    fun isActive(): Boolean

    /**
     * returns the link identifier for grouping linked activities together.
     */
    fun getLinkId(): Long

    /**
     * Sets the checked state of this activity.
     */
    fun setChecked(isChecked: Boolean)
}
