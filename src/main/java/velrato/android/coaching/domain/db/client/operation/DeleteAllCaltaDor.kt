/*
 * Deletes every row of the coach_client table and reports how many rows were removed.
 */
package velrato.android.coaching.domain.db.client.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllCaltaDor : AsyncDatabaseTransaction() {
    override fun countRows(): Int = database.delete("coach_client", null, null)
}
