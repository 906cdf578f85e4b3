/*
 * Reads rows of the plan_instance table and turns them into PlanInstance objects through the
 * injected PlanInstanceMapper. Each query is assembled with SqlQueryBuilder. The suspend finders
 * switch to Dispatchers.IO, run SelectDatabaseOperation and map the cursor with
 * mapCursorWithMapper. The two plain finders pass only the built SQL text to the inherited query
 * method and run on the calling thread. The dirty finders split rows by flags: deleted ones with a
 * plan_inst_id, ones with a remote_plan_definition_id but no plan_inst_id, and undeleted ones with
 * a plan_inst_id.
 */
package velrato.android.activity_core.domain.db.planinstance

import android.database.Cursor
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.SqlQueryBuilder.SqlQuery
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class PlanInstanceRepository @Inject constructor() : Repository<PlanInstance>() {

    @Inject
    lateinit var mapper: PlanInstanceMapper

    /**
     * Returns rows flagged both deleted and dirty that also carry a plan_inst_id.
     */
    suspend fun findDeleted(): List<PlanInstance> {
        return withContext(Dispatchers.IO) {
            val sqlQuery: SqlQuery = with(SqlQueryBuilder()) {
                selectAll()
                from("plan_instance")
                where("deleted").equalTo(1)
                and("plan_inst_id").isNotNull()
                and("dirty").equalTo(1)
                build()
            }

            val cursor = SelectDatabaseOperation(sqlQuery).executeSuspend() as Cursor

            cursor.mapCursorWithMapper(mapper)
        }
    }

    suspend fun findPlanInstanceByLocalId(localId: Long): PlanInstance? {
        return withContext(Dispatchers.IO) {
            val sqlQuery: SqlQuery = with(SqlQueryBuilder()) {
                selectAll()
                from("plan_instance")
                where("_id").equalTo(localId)
                build()
            }

            val cursor = SelectDatabaseOperation(sqlQuery).executeSuspend() as Cursor

            // Only the first mapped row is returned, or null when no row has this _id.
            cursor.mapCursorWithMapper(mapper).firstOrNull()
        }
    }

    suspend fun findPlanInstancesByLocalOrRemoteElraLorIds(localElraLorIds: ArrayList<Long>, remoteElraLorIds: ArrayList<Long>): ArrayList<PlanInstance> {
        return withContext(Dispatchers.IO) {
            // With both lists empty, no query runs and a new empty list comes back.
            if (localElraLorIds.isEmpty() && remoteElraLorIds.isEmpty()) return@withContext ArrayList<PlanInstance>()
            val sqlQuery: SqlQuery = with(SqlQueryBuilder()) {
                selectAll()
                from("plan_instance")
                // Both lists empty returns an empty list above, so a where clause is always added
                // here.
                if (localElraLorIds.isNotEmpty() && remoteElraLorIds.isNotEmpty()) {
                    where("local_plan_definition_id").inIds(localElraLorIds)
                    // When both lists are given, a row matches if either its local or its remote
                    // plan definition id is in the matching list. For example, local [3] and
                    // remote [40] return rows with local id 3 as well as rows with remote id 40.
                    or("remote_plan_definition_id").inIds(remoteElraLorIds)
                } else if (localElraLorIds.isNotEmpty()) {
                    // Select only by local plan definition ID.
                    where("local_plan_definition_id").inIds(localElraLorIds)
                } else if (remoteElraLorIds.isNotEmpty()) {
                    // Select only by remote plan definition ID.
                    where("remote_plan_definition_id").inIds(remoteElraLorIds)
                }
                build()
            }

            val cursor = SelectDatabaseOperation(sqlQuery).executeSuspend() as Cursor

            ArrayList(cursor.mapCursorWithMapper(mapper))
        }
    }

    /**
     * Picks dirty rows that have a remote_plan_definition_id but no plan_inst_id yet. Unlike the
     * suspend finders, it switches no dispatcher, so the query runs on the caller's thread.
     */
    fun findDirtyWithRemoteElraLor(): ArrayList<PlanInstance> {
        val sqlQuery: SqlQuery = with(SqlQueryBuilder()) {
            selectAll()
            from("plan_instance")
            where("plan_inst_id").isNull()
            and("remote_plan_definition_id").isNotNull()
            and("dirty").equalTo(1)
            build()
        }
        return ArrayList(query(sqlQuery.sql, mapper))
    }

    /**
     * Deleted rows are left out here; findDeleted returns those instead.
     */
    fun findDirtyNotDeleted(): ArrayList<PlanInstance> {
        val sqlQuery: SqlQuery = with(SqlQueryBuilder()) {
            selectAll()
            from("plan_instance")
            where("deleted").equalTo(0)
            // Unlike findDirtyWithRemoteElraLor, this requires plan_inst_id, so only rows
            // that already have a remote instance id come back.
            and("plan_inst_id").isNotNull()
            and("dirty").equalTo(1)
            build()
        }
        return ArrayList(query(sqlQuery.sql, mapper))
    }
}
