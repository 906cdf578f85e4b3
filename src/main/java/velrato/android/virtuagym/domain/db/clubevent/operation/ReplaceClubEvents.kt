/*
 * Writes each given club event into the club event table with SQLite replace, so an existing row
 * that clashes on a unique key is swapped out rather than causing a failure. countItem adds 1 for
 * each event that is written.
 */
package velrato.android.virtuagym.domain.db.clubevent.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.virtuagym.domain.db.clubevent.ClubEventTable
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper
import javax.inject.Inject

class ReplaceClubEvents(clubEvents: List<ClubEvent>) : AsyncDatabaseListTransaction<ClubEvent>(clubEvents) {

    @Inject lateinit var clubEventMapper: ClubEventMapper

    override fun countItem(clubEvent: ClubEvent): Int {
        val result = database.replace(
            ClubEventTable.Companion.tableName,
            null,
            ClubEventMapper.clubEventToContentValues(clubEvent)
        )
        // SQLite replace returns the new row id, or -1 on failure, so a failed event adds 0 to the
        // total.
        return if (result > 0L) 1 else 0
    }
}
