/*
 * Clears every cached video row in one asynchronous transaction; a null where-clause matches all
 * rows, and the deleted count is returned.
 */
package velrato.android.features.vod.domain.db.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.features.vod.domain.db.VideoOnDemandVideoTable

class DeleteAllVideoOnDemandVideos : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        return database.delete(VideoOnDemandVideoTable.TABLE_NAME, null, null)
    }
}
