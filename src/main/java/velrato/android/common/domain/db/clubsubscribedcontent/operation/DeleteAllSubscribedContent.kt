/*
 * Clears every row of the subscribed content table with an unfiltered SQLiteDatabase.delete and
 * returns the count it reports.
 */
package velrato.android.common.domain.db.clubsubscribedcontent.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentTable

class DeleteAllSubscribedContent : AsyncDatabaseTransaction() {

    override fun countRows(): Int {
        return database.delete(ClubSubscribedContentTable.tableName, null, null)
    }
}
