/*
 * Holds one club event for a user, with start, end and modified times and a deleted flag, and
 * takes part in syncing as a SyncableObject.
 */
package velrato.android.virtuagym.domain.model.clubevent

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.movetolibrary.SyncableObject

data class ClubEvent(
    val eventId: String,
    val clubId: Long,
    val userId: Long,
    val activityDefinitionId: Long,
    val start: Timestamp,
    val end: Timestamp,
    val deleted: Boolean,
    val modified: Timestamp) : SyncableObject()
