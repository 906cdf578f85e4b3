/*
 * Deletes every row of the fitgroup table in one asynchronous transaction by passing no where
 * clause.
 */
package velrato.android.virtuagym.domain.db.group.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllGroups : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete("fitgroup", null, null)
    }
}
