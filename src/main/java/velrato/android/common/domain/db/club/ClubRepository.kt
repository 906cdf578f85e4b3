/*
 * Loads clubs from the club table in two styles: Rx Single queries, and suspend functions that run
 * on Dispatchers.IO. Both build a select-by-id query with SqlQueryBuilder, map cursor rows through
 * the injected ClubMapper and keep the first match. The primary club is looked up by the id held
 * in VelratoAppBase.prefs.
 */
package velrato.android.common.domain.db.club

import android.database.Cursor


import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.extensions.mapCursorWithMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import rx.Single

import javax.inject.Inject

class ClubRepository @Inject constructor() : Repository<Club>() {

    @Inject
    lateinit var clubMapper: ClubMapper

    @Deprecated("Use findByIdAsync instead.")
    fun findById(id: Long): Single<Club> {
        // Keeps only the first mapped row, so several rows sharing the id still give one club, and
        // no rows give null from firstOrNull.
        return queryClubs(
            SqlQueryBuilder().selectAll()
                .from(ClubTable.tableName)
                .where(ClubTable.idColumn)
                .equalTo(id)
                .build()
        ).map { clubs -> clubs.firstOrNull() }
    }

    suspend fun findByIdAsync(id: Long): Club? = withContext(Dispatchers.IO) {
        val query = SqlQueryBuilder().selectAll()
            .from(ClubTable.tableName)
            .where(ClubTable.idColumn)
            .equalTo(id)
            .build()

        // The operation's suspend result is cast to Cursor; any other result type throws
        // ClassCastException here.
        val cursor = SelectDatabaseOperation(query).executeSuspend() as Cursor
        cursor.mapCursorWithMapper(clubMapper).firstOrNull()
    }

    fun findPrimaryClub(): Single<Club> {
        // Goes through the deprecated findById, so this lookup stays on the Rx path.
        return findById(VelratoAppBase.prefs.getPrimaryClubId())
    }

    /**
     * Reads primaryClubId at call time, then queries the same way as findByIdAsync.
     */
    suspend fun findPrimaryClubAsync(): Club? = withContext(Dispatchers.IO) {
        val query = SqlQueryBuilder().selectAll()
            .from(ClubTable.tableName)
            .where(ClubTable.idColumn)
            .equalTo(VelratoAppBase.prefs.primaryClubId)
            .build()

        val cursor = SelectDatabaseOperation(query).executeSuspend() as Cursor
        cursor.mapCursorWithMapper(clubMapper).firstOrNull()
    }

    /**
     * Shared Rx entry point: runs any built query and maps the whole cursor to a list of clubs.
     */
    fun queryClubs(query: SqlQueryBuilder.SqlQuery): Single<List<Club>> {
        return SelectDatabaseOperation(query).toSingle()
            .map(MapCursorToEntitiesFunction(clubMapper))
    }
}
