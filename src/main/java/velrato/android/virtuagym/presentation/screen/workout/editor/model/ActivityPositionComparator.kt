/*
 * Orders activities by the position stored for their local ID; compareValues puts an activity with
 * no stored position (null) before any activity that has one.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.model.activity.Activity

class ActivityPositionComparator(private val positionsById: LinkedHashMap<Long, Int>) : Comparator<Activity> {

    override fun compare(o1: Activity, o2: Activity): Int {
        return compareValues(positionsById[o1.localId], positionsById[o2.localId])
    }

}
