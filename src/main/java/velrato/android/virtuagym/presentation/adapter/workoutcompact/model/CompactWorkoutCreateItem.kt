/*
 * Fixed list entry with view type 1 and an id of Integer.MAX_VALUE, the same for every instance.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact.model

import velrato.android.common.presentation.adapter.ListItem

class CompactWorkoutCreateItem : ListItem {

    override val uniqueId: Long
        get() = Integer.MAX_VALUE.toLong()

    override val viewType: Int
        get() = 1
}
