/*
 * Wraps an Activity as an editor list row that always reports itself as linked. Its active state
 * reads the activity's linkedToNextInOrder flag, and setChecked writes that same flag. Both
 * uniqueId and getLinkId return localId, and getPosition returns the position given at
 * construction.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem

class JalsaRelActivityItem(
    val localId: Long,
    val elraLorLocalId: Long,
    name: String?,
    title: String?,
    description: String?,
    subtitle: String?,
    selectable: Boolean,
    @JvmField val position: Int,
    index: Int,
    activity: Activity
) : ActivityListItem(localId, name, title, description, subtitle, selectable, index, activity, false),
    JalsaRelActivityListItem, LinkableActivityListItem {

    override val uniqueId: Long get() {
        return localId
    }

    override fun isLinked(): Boolean {
        return true
    }

    /**
     * The !! throws NullPointerException if the superclass's activity property is null.
     */
    override fun isActive(): Boolean {
        return activity!!.linkedToNextInOrder
    }

    override fun getPosition(): Int {
        return position
    }

    override val viewType: Int get() {
        return 1
    }

    override fun getLinkId(): Long {
        return localId
    }

    /**
     * Checking the row links this activity to the next one, and unchecking unlinks it; isActive
     * then reports the new value, because both use the same flag.
     */
    override fun setChecked(checked: Boolean) {
        activity!!.linkedToNextInOrder = checked
    }
}
