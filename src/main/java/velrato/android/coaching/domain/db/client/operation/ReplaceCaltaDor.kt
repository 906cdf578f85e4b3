/*
 * Writes each client in the list to coach_client. It updates the row holding the client's local id
 * when there is one, and otherwise inserts or replaces the row. When a row is written, the item
 * takes the resulting local id. If the item then matches the selected client kept in shared
 * preferences, by member id or by local id, the callback receives it. countItem yields 1 for each
 * written item and 0 otherwise.
 */
package velrato.android.coaching.domain.db.client.operation

import android.provider.BaseColumns
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.db.operation.AsyncDatabaseOperation

class ReplaceCaltaDor(
    caltaDor: List<CoachClient>,
    private val mapper: CoachClientMapper,
    private val onSelectedClientUpdated: (CoachClient) -> Unit
) : AsyncDatabaseListTransaction<CoachClient>(caltaDor) {
    override fun countItem(item: CoachClient): Int {
        val localId: Long
        // Short-circuit evaluation means the update runs only when a local id is set. An update
        // that touches zero rows falls through to replace, whose returned row id becomes the local
        // id.
        if (item.localId == null || database.update("coach_client", mapper.toContentValues(item), buildIdSelection(BaseColumns._ID, item.localId), AsyncDatabaseOperation.longArgs(item.localId)) <= 0) {
            localId = database.replace("coach_client", null, mapper.toContentValues(item))
        } else {
            localId = item.localId!!
        }
        if (localId > 0) {
            item.setLocalId(localId)
            val localId = item.localId
            val memberId = item.memberId

            val preferenceMemberId = VelratoAppBase.prefs.getInt("selected_coach_client.member_id", -1)

            val preferenceLocalMemberId = VelratoAppBase.prefs.getInt("selected_coach_client.local_member_id", -1)
            // && binds tighter than ||, so a match on member id or a match on local id is enough
            // on its own. Both preferences read -1 when nothing is stored.
            if (memberId != null && memberId == preferenceMemberId.toLong() || localId != null && localId.toLong() == preferenceLocalMemberId.toLong()) {

                // The stored client is the currently selected one, notify the listener
                onSelectedClientUpdated(item)
            }
        }
        return if (localId > 0) 1 else 0
    }
}
