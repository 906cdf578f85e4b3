/*
 * Removes every plan_instance row, since a null where clause makes delete match all rows, and
 * returns how many were removed.
 */
package velrato.android.activity_core.domain.db.planinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllPlanInstances : AsyncDatabaseTransaction() {

    override fun countRows(): Int = database.delete("plan_instance", null, null)

}
