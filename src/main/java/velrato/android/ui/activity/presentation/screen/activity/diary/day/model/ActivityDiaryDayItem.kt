package velrato.android.ui.activity.presentation.screen.activity.diary.day.model

import androidx.core.util.Pair
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem

class ActivityDiaryDayItem(
    val diaryItemId: Long,
    val localId: Long,
    name: String,
    title: String,
    description: String,
    val isLocked: Boolean,
    val colorIndex: Int?,
    val isPlanned: Boolean,
    var isFromPlan: Boolean,
    isSelected: Boolean,
    badgeCount: Int?,
    activity: Activity?,
    val planInstanceId: Long,
    val secondPlanInstanceId: Long,
    val groupId: Long,
    val editableData: ActivityEditableData,
    var displayDensity: DisplayDensity,
    val isHighlighted: Boolean = false,
    var actionMode: ActionMode = ActionMode.DEFAULT
) : ActivityListItem(
    activityId = diaryItemId,
    name = name,
    title = title,
    description = description,
    subtitle = null,
    selectable = isSelected,
    count = badgeCount,
    activity = activity,
    enabled = true
),
    LinkableActivityListItem {

    // View type id, computed once on first access
    val viewTypeLazy: Lazy<Int> = lazy { 1 }

    /**
     * Derived once in init from the constructor values; they do not follow later changes to the
     * backing fields.
     */
    val isSwipeable: Boolean
    val hasPlanInstance: Boolean
    val planInstanceIds: Pair<Long, Long>

    init {
        isSwipeable = !isLocked
        // An id counts as present only when positive, so 0 or a negative id means no plan
        // instance.
        hasPlanInstance = planInstanceId > 0 || secondPlanInstanceId > 0
        planInstanceIds = Pair(planInstanceId, secondPlanInstanceId)
    }

    /** Whether the activity comes from a plan (it has a plan instance or was added from a plan). */
    val isPlanActivity: Boolean
        get() = hasPlanInstance || isFromPlan

    /** Whether the activity was recorded by an external source (a device or another app). */
    val isExternal: Boolean
        get() = activity?.hasExternalOrigin ?: false

    /** The remote id of the activity's definition. */
    val definitionId: Long
        get() = editableData.definitionInfo.remoteId

    /** Whether this row belongs to the plan instance with either of the given ids. */
    fun isInSamePlanInstance(ids: Pair<Long, Long>): Boolean = matchesPlanInstance(ids)

    /** Whether the activity of this row is done; false for a row without an activity. */
    val isDone: Boolean
        get() = activity?.isDone ?: false

    /** A row counts as checked when its activity is done; a right swipe checks or unchecks it. */
    val isChecked: Boolean
        get() = isDone

    /**
     * Only planned or plan-sourced items that are not locked may be moved in reorder mode.
     */
    fun canReorder(): Boolean {
        return (isFromPlan || isPlanned) && !isLocked
    }

    /**
     * Each id is compared only with the same slot of the pair, first with first and second with
     * second. A non-positive own id never matches, even if the pair holds the same value.
     */
    fun matchesPlanInstance(planInstanceIds: Pair<Long, Long>): Boolean {
        if (planInstanceId > 0 && planInstanceId == planInstanceIds.first) {
            return true
        } else if (secondPlanInstanceId > 0 && secondPlanInstanceId == planInstanceIds.second) {
            return true
        }
        return false
    }

    /**
     * Linking follows swipeability, so a locked item is never treated as linked and the grouper
     * passes it through as a single row.
     */
    override fun isLinked(): Boolean {
        return isSwipeable
    }

    /**
     * Two diary items are equal when their diaryItemId is the same, whatever their other fields
     * hold.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ActivityDiaryDayItem) {
            other.diaryItemId == diaryItemId
        } else super.equals(other)
    }

    override val uniqueId: Long
        get() = activityId

    /**
     * Throws when activity is null. A linked item must carry an activity.
     */
    override fun isActive(): Boolean {
        return activity!!.linkedToNextInOrder
    }

    /**
     * Every instance returns the same value, so all diary day rows share one view type.
     */
    override val viewType: Int
        get() = viewTypeLazy.value.toInt()

    override fun getLinkId(): Long = diaryItemId

    /**
     * Writes straight into the shared Activity, so the change is visible to anything else holding
     * that activity.
     */
    override fun setChecked(isChecked: Boolean) {
        activity!!.linkedToNextInOrder = isChecked
    }

    override fun isSelectable(): Boolean {
        return !isLocked
    }

    enum class ActionMode {
        DEFAULT,
        SELECT,
        REORDER
    }
}
