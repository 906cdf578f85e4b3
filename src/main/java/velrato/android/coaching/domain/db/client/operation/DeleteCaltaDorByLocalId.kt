/*
 * Deletes coach_client rows one list item at a time, matching each item's local id against the _ID
 * column; countItem returns how many rows that delete removed for the item.
 */
package velrato.android.coaching.domain.db.client.operation

import android.provider.BaseColumns
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

class DeleteCaltaDorByLocalId(list: List<CoachClient>) : AsyncDatabaseListTransaction<CoachClient>(list) {
    override fun countItem(item: CoachClient): Int {
        val localId = item.localId
        val whereClause = AsyncDatabaseOperation.buildIdSelection(BaseColumns._ID, localId)
        return database.delete("coach_client", whereClause, AsyncDatabaseOperation.longArgs(localId))
    }
}
