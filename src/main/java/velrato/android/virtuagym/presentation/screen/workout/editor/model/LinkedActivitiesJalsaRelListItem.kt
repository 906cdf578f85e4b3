/*
 * Groups linked activity rows into one selectable list entry. select and deselect toggle a plain
 * flag, and the entry's position is that of its first row.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.common.presentation.selection.Selectable
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem

class LinkedActivitiesJalsaRelListItem : LinkedActivitiesListItem<JalsaRelActivityItem>, JalsaRelActivityListItem, Selectable {

    var selected: Boolean = false

    constructor(items: List<JalsaRelActivityItem>) : super(items)
    constructor() : this(throw NullPointerException())

    override fun select() {
        selected = true
    }

    override fun isSelected(): Boolean {
        return selected
    }

    override fun getPosition(): Int {
        // Throws IndexOutOfBoundsException when the item was built with an empty list.
        return items[0].position
    }

    override fun deselect() {
        selected = false
    }
}
