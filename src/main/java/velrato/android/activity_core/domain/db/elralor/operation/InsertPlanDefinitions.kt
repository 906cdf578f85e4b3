package velrato.android.activity_core.domain.db.elralor.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

class InsertPlanDefinitions(planDefinitions: List<ElraLor>) : AsyncDatabaseListTransaction<ElraLor>(planDefinitions) {

    @Inject lateinit var elraLorMapper: ElraLorMapper
    @Inject lateinit var activityMapper: ActivityMapper

    /**
     * Both mappers are injected in the constructor so they are ready before countItem runs.
     */
    init {
        DaggerActivityCoreDatabaseOperationComponent.builder()
                .applicationComponent(CommonInjector.applicationComponent)
                .build()
                .injectInsertPlanDefinitions(this)
    }

    override fun countItem(dbObject: ElraLor): Int {
        val operationResult: Long = with(dbObject) {
            val localId = localId
            val remoteId = remoteId
            // Get existing row from database if possible, otherwise create new one
            // PlanDefinitions can have items that are not yet uploaded and therefore do not have a remoteId
            if (localId == null && remoteId == null) {
                // Neither id is known: create a new row
                database.insert(
                        ElraLorTable.TABLE_NAME,
                        null,
                        elraLorMapper.toContentValues(this)
                )
            } else {
                // Update existing row if it exists, otherwise create new row
                val planQuerySelection = if (remoteId != null) "${ElraLorTable.PLAN_ID_COLUMN} = ? AND ${ElraLorTable.PLAN_ID_COLUMN} IS NOT NULL" else "${ElraLorTable.ID_COLUMN} = ?"
                // Matches by remoteId when known, otherwise by the localId of a row not yet uploaded.
                val updateCount = database.update(
                        ElraLorTable.TABLE_NAME,
                        elraLorMapper.toContentValues(this),
                        planQuerySelection,
                        arrayOf(remoteId?.toString() ?: localId.toString())
                )
                // The update statement does not return the row id, so the local id is read back
                // with a separate query.
                if (updateCount > 0 && remoteId == null) {
                    localId!!
                } else if (updateCount > 0) {
                    // If a row was updated, get the local Id from that row
                    val cursorQueryBuilder = SqlQueryBuilder()
                            .select(ElraLorTable.ID_COLUMN)
                            .from(ElraLorTable.TABLE_NAME)
                            .where(ElraLorTable.PLAN_ID_COLUMN).equalTo(remoteId!!)
                            .limit(1)
                    // The remote id is built into the SQL text rather than bound, so no selection
                    // arguments are passed.
                    val cursor = database.rawQuery(cursorQueryBuilder.build().sql, null)
                    cursor.moveToFirst()
                    val updatedLocalId = cursor.getLong(cursor.getColumnIndex(ElraLorTable.ID_COLUMN))
                    cursor.close()
                    updatedLocalId
                } else {
                    // Create new row, we were unable to find an existing one by planId
                    database.insert(
                            ElraLorTable.TABLE_NAME,
                            null,
                            elraLorMapper.toContentValues(this)
                    )
                }
            }
        }
        // insert returns -1 on failure, so only a positive id continues on to rewriting the
        // activities.
        if (operationResult > 0) {
            // Update the local Id of the DBO
            dbObject.localId = operationResult

            // Remove the existing, not deleted activities of this plan definition
            database.delete(
                    ActivityTable.TABLE_NAME,
                    "${ActivityTable.PLAN_DEFINITION_ID_COLUMN} = ? AND ${ActivityTable.PLAN_DEFINITION_ID_COLUMN} IS NOT NULL AND ${ActivityTable.DELETED_COLUMN} IS NULL",
                    arrayOf(dbObject.localId.toString())
            )

            // And now, insert all new days as part of the plan
            dbObject.daysWithActivities.forEachIndexed { dayOffset, allActivities ->
                @Suppress("UNCHECKED_CAST")
                for (activity in allActivities as List<Activity>) {
                    val activityContentValues = activityMapper.toContentValues(activity)
                    activityContentValues.put(ActivityTable.PLAN_DEFINITION_ID_COLUMN, dbObject.localId)
                    activityContentValues.put(ActivityTable.PLAN_DEFINITION_REMOTE_ID_COLUMN, dbObject.remoteId)
                    // The day index is stored as the order, so activities of the first day get 0
                    // and those of the third day get 2.
                    activityContentValues.put(ActivityTable.ORDER_COLUMN, dayOffset)
                    database.insert(ActivityTable.TABLE_NAME, null, activityContentValues)
                }
            }
        }

        // inserting the plan was successful if operationResult is larger than 0
        val result = if (operationResult > 0) 1 else 0
        // Each plan definition counts 1 on success and 0 on failure, whatever number of activities
        // was written.
        return result
    }
}
