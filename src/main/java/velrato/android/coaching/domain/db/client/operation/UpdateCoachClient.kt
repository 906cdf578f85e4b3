/*
 * Rewrites one client's coach_client row from the mapper's content values, matched on its local
 * id, and reports how many rows changed.
 */
package velrato.android.coaching.domain.db.client.operation

import android.provider.BaseColumns
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class UpdateCoachClient(coachClient: CoachClient, private val mapper: CoachClientMapper) : AsyncDatabaseListTransaction<CoachClient>(listOf(coachClient)) {

    override fun countItem(item: CoachClient): Int {
        // The constructor wraps the single client in a one-element list, so this runs once per
        // transaction.
        return database.update("coach_client", mapper.toContentValues(item), BaseColumns._ID + " = ?", arrayOf(item.localId.toString()))
    }
}
