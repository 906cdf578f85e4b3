/*
 * Maps one input to one output, choosing among many unrelated conversions by caseIndex. Each case
 * first casts its argument to the type it expects, so a wrong argument type throws
 * ClassCastException. The cases build SQL pieces, read filter and equipment fields, wrap values in
 * Rx Singles and read cursors. Cases 11, 14 and 19 close the cursor they read, so the caller must
 * not use it afterwards. Case 12 runs case 13 on each row through a new instance.
 */
package app.data.mapping

import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.elralor.ElraLorEquipmentRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipment
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.extensions.mapCursorWithFunction
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardUserItem
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem
import rx.internal.util.ScalarSynchronousSingle

class ValueMapper(
    private val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * The repository is ignored; only caseIndex is kept.
     */
    constructor(repository: Repository<*>, caseIndex: Int) : this(caseIndex)

    override fun invoke(p1: Any?): Any? {
        // Any index below 0 or above 28 reaches the last branch, which turns a Boolean into 1 for
        // true and 0 for false.
        return when (caseIndex) {
            0 -> {
                // The input is only type-checked; the result is always the "?" placeholder.
                p1 as String?
                "?"
            }

            1 -> {
                p1 as PermissionResult
                Unit
            }

            // Wraps the technical value in single quotes, so a value abc becomes 'abc'.
            2 -> "'${(p1 as ExploreSearchListResultItem.ResultType).technicalValue}'"
            3 -> (p1 as Habit.Day).value
            4 -> !(p1 as FilterEquipmentItem).isSelected
            // True for every key except "without_equipment"; case 20 tests the same word on
            // ActivityEquipment the other way round.
            5 -> (p1 as FilterEquipmentItem).key != "without_equipment"
            6 -> (p1 as FilterEquipmentItem).name
            7 -> (p1 as ChallengeLeaderboardUserItem).imageId
            // A missing time reads as 0.
            8 -> (p1 as Long?) ?: 0L
            9 -> ProgressCard(p1 as Context).apply {
                this.usePrimaryColor = true
                this.setTargetDestination(ProgressCard.Destination.PROGRESS_OVERVIEW)
            }

            10 -> (p1 as WorkoutPreviewListItem).uniqueId.toString()
            // Reads the count column from the first row, closes the cursor, then reports whether
            // the count is positive, so 3 gives true and 0 gives false.
            11 -> {
                (p1 as Cursor).moveToFirst()
                val count = CursorHelper.getInt(p1, "count")
                p1.close()
                count > 0
            }

            // Maps each row with case 13, giving the completion times of the rows that have one.
            12 -> (p1 as Cursor).mapCursorWithFunction { ValueMapper(13).invoke(it) }
            13 -> {
                // Reads only the current row and neither moves nor closes the cursor, which lets
                // case 12 walk every row; the result is a Timestamp or null.
                val completedAt = CursorHelper.getLong(p1 as Cursor, ActivityTable.COMPLETED_AT)
                // Non-positive values mean the activity has no completion time
                val activityCompletedAt = if (completedAt > 0L) Timestamp.from(completedAt) else null
                activityCompletedAt
            }

            14 -> {
                // Collects the activity types keyed by id from the cursor, then closes it before
                // returning them.
                val collectActivityTypesById = ActivityRepository.collectActivityTypesById(p1 as Cursor)
                p1.close()
                collectActivityTypesById
            }

            15 -> "${p1 as String} = ?"
            16 -> (p1 as Int).toString()
            // Wraps the value, null included, in a Single that already holds it; cases 23 to 26 do
            // the same.
            17 -> ScalarSynchronousSingle.create(p1 as Int?)
            18 -> ElraLorEquipmentRepository.fromCursor(p1 as Cursor)
            19 -> {
                // Logs the whole cursor at debug level before reading it, then returns the first
                // row's _id and plan_inst_id as a pair and closes the cursor.
                Logger.logDebug(DatabaseUtils.dumpCursorToString((p1 as Cursor)))
                p1.moveToFirst()
                val id = CursorHelper.getLong(p1, "_id")
                val planInstId = CursorHelper.getLong(p1, "plan_inst_id")
                p1.close()
                Pair(id, planInstId)
            }

            20 -> (p1 as ActivityEquipment).technicalName == "without_equipment"
            21 -> (p1 as ActivityEquipment).name
            22 -> ScalarSynchronousSingle.create(p1 as Activity)
            23 -> ScalarSynchronousSingle.create(p1 as Int?)
            24 -> ScalarSynchronousSingle.create(p1 as Int?)
            25 -> ScalarSynchronousSingle.create(p1 as Int?)
            26 -> ScalarSynchronousSingle.create(p1 as Int?)
            27 -> {
                // Cases 27 and 28 only check the argument type and return Unit.
                p1 as Long?
                Unit
            }

            28 -> {
                p1 as Long?
                Unit
            }

            else -> if (p1 as Boolean) 1 else 0
        }
    }
}
