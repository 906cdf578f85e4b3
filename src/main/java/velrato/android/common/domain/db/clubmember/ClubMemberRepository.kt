/*
 * Reads club member rows: each method builds a SELECT with SqlQueryBuilder, runs it through
 * SelectDatabaseOperation as a suspend call and maps the cursor rows to ClubMember with the
 * injected mapper, which must be set before either lookup runs; no matching row gives null.
 */
package velrato.android.common.domain.db.clubmember

import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.common.domain.model.club.member.ClubMemberMapper
import velrato.android.common.extensions.mapCursorWithMapper

import kotlin.io.use

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject

class ClubMemberRepository @Inject constructor() : Repository<ClubMember>() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var mapper: ClubMemberMapper

    /**
     * Returns at most one member whose club_id equals clubId; no ordering is set, so when several
     * rows share that club the database picks the one returned.
     */
    suspend fun findByClubIdAsync(clubId: Long): ClubMember? {
        val builder = SqlQueryBuilder()
        builder.from(ClubMemberTable.tableName)
        builder.where(ClubMemberTable.clubIdColumn)
        builder.equalTo(clubId)
        builder.limit(1)
        val select = builder.build()

        val cursor = SelectDatabaseOperation(select).executeSuspend()

        return cursor.mapCursorWithMapper(mapper).firstOrNull()
    }

    suspend fun findNewestMemberInChain(clubId: Long): ClubMember? {
        // Matches members of the club itself or of any club in its chain, newest member id first
        val builder = SqlQueryBuilder()
        builder.from(ClubMemberTable.tableName)
        builder.where(ClubMemberTable.clubIdColumn)
        builder.equalTo(clubId)
        builder.or(ClubMemberTable.superClubIdColumn)
        builder.equalTo(clubId)
        // Descending member_id with limit 1 makes the highest id win: for clubId 5, rows with
        // member ids 10 (club 5) and 12 (super club 5) yield member 12.
        builder.orderBy(ClubMemberTable.memberIdColumn + " DESC")
        builder.limit(1)
        val select = builder.build()

        // The cursor is read on the IO dispatcher, and use closes it even if the mapper throws.
        val clubMembers = withContext(Dispatchers.IO) {
            val cursor = SelectDatabaseOperation(select).executeSuspend()
            buildList {
                cursor.use {
                    while (cursor.moveToNext()) {
                        add(mapper.fromCursor(cursor))
                    }
                }
            }
        }

        return clubMembers.firstOrNull()
    }
}
