/*
 * Reads recent search entries for the club in userDetails, newest first, capped at a caller-given
 * count, and maps each cursor row to a RecentSearchItem. Both fields are injected after
 * construction and must be set before getItems runs.
 */
package velrato.android.virtuagym.domain.db.recentsearch

import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper

import javax.inject.Inject

class RecentSearchRepository @Inject constructor() : Repository<RecentSearchItem>() {

    @Inject lateinit var mapper: RecentSearchMapper
    @Inject lateinit var userDetails: UserDetails

    /**
     * With limit 5 and ten stored rows for the club, only the five with the highest timestamp come
     * back.
     */
    suspend fun getItems(limit: Int): List<RecentSearchItem> {
        val query = SqlQueryBuilder()
                .from(RecentSearchTable.NAME)
                .where("club_id").equalTo(userDetails.clubId)
                .orderBy("timestamp DESC")
                .limit(limit)
                .build()

        // The query runs as a suspending select, so the caller must be a coroutine.
        val timeCursor = SelectDatabaseOperation(query).executeSuspend()

        return timeCursor.mapCursorWithMapper(mapper)
    }
}
