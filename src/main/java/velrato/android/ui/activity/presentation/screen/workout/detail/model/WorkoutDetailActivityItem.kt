/*
 * A list row for one activity in the workout detail screen. On top of ActivityListItem it carries
 * the row id, plan day, muscle tags, type and calories, and it acts as a linkable item whose link
 * state is stored on the wrapped activity.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem

class WorkoutDetailActivityItem(
    val itemId: Long,
    val timestamp: Long,
    name: String?,
    title: String?,
    description: String?,
    subtitle: String?,
    enabled: Boolean,
    val durationMinutes: Int,
    val tags: ArrayList<String>,
    val categories: ArrayList<String>,
    val type: Type,
    val calories: Int,
    activity: Activity
) : ActivityListItem(itemId, name, title, description, subtitle, enabled, type.id, activity, false), LinkableActivityListItem {

    private val itemType = 1

    override val viewType: Int
        get() = itemType

    override val uniqueId: Long
        get() = itemId

    override fun getLinkId(): Long = itemId

    /**
     * Active and checked both use linkedToNextInOrder on the wrapped Activity, so toggling the row
     * changes that activity object itself; a null activity makes either call throw.
     */
    override fun isActive(): Boolean = activity!!.linkedToNextInOrder

    override fun setChecked(isChecked: Boolean) {
        activity!!.linkedToNextInOrder = isChecked
    }

    /**
     * Every item of this class reports itself as linked, whatever its checked state.
     */
    override fun isLinked(): Boolean = true
}
