/*
 * Writes each plan instance into plan_instance one item at a time and counts 1 for every row
 * written. An invalid item is not stored: its ids are logged and an exception is recorded. For an
 * item that has a remote id but no local id, the row already holding that plan_inst_id supplies
 * its _ID and local_plan_definition_id, so replacing that row keeps them. The mapper is injected
 * in the constructor, before any item is processed.
 */
package velrato.android.activity_core.domain.db.planinstance.operation

import android.provider.BaseColumns._ID

import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.extensions.putPositiveLong
import velrato.android.common.injection.CommonInjector
import velrato.android.logging.Logger

import javax.inject.Inject

class InsertPlanInstances(
    plans: List<PlanInstance>
) : AsyncDatabaseListTransaction<PlanInstance>(plans) {

    @Inject lateinit var planInstanceMapper: PlanInstanceMapper

    /**
     * Injection runs in init so planInstanceMapper is set before countItem reads it, since reading
     * an unset lateinit throws.
     */
    init {
        DaggerActivityCoreDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.applicationComponent)
            .build()
            .injectInsertPlanInstances(this)
    }

    override fun countItem(item: PlanInstance): Int {
        val planInstance = item
        val isValidObject = planInstance.isValid()

        // On a clash with _ID or the UNIQUE plan_inst_id, REPLACE deletes the old row and inserts
        // the new one, so columns missing from values are not kept.
        val conflictAlgorithm = 5 // SQLiteDatabase.CONFLICT_REPLACE
        var recordInserted = false
        if (!isValidObject)
        {
            Logger.logWithTag("" + planInstance.remoteId , "Remote id")
            Logger.logWithTag("" + planInstance.remoteElraLorId , "Plan remote id")
            Logger.recordException(Exception("Invalid Plan Instance"))
        }
        else
        {
            val values = planInstanceMapper.toContentValues(planInstance)

            if (planInstance.localId == null && planInstance.remoteId != null)
            {
                // Reuse the existing local ids of a row with the same remote id
                val cursor = database.rawQuery(
                    "SELECT $_ID, local_plan_definition_id FROM plan_instance WHERE plan_inst_id = ? LIMIT 1",
                    arrayOf(planInstance.remoteId!!.toString())
                )
                // LIMIT 1 gives at most one match, and with no match ids stays null and values is
                // left exactly as mapped.
                val ids: LocalIdsResult? = if (cursor.moveToFirst()) LocalIdsResult(
                    localId = CursorHelper.getLong(cursor, _ID),
                    localElraLorId = CursorHelper.getLongOrNull(cursor, "local_plan_definition_id"),
                ) else null
                cursor.close()

                if (ids != null)
                {
                    // Reusing the old _ID makes the replaced row keep its local id instead of
                    // getting a new one.
                    values.putPositiveLong(_ID, ids.localId)
                    values.putPositiveLong("local_plan_definition_id", ids.localElraLorId)
                }
            }

            val id = database.insertWithOnConflict("plan_instance", null, values, conflictAlgorithm)

            // insertWithOnConflict returns -1 on error, so localId is set and the item is counted
            // only for a positive row id.
            if (id > 0) {
                planInstance.localId = id
            }

            recordInserted = id > 0
        }

        return if (recordInserted) 1 else 0
    }

    class LocalIdsResult(
        val localId: Long,
        val localElraLorId: Long?,
    )

}
