/*
 * Deletes every social update row in one asynchronous transaction.
 */
package velrato.android.virtuagym.domain.db.socialupdate.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.socialupdate.SocialUpdateTable

class DeleteAllSocialUpdates : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        // A null where clause matches all rows, and the result is the number of rows deleted.
        return database.delete(SocialUpdateTable.tableName, null, null)
    }
}
