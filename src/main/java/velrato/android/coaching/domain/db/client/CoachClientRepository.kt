/*
 * Reads client rows from the coach_client table and maps each cursor row to a CoachClient through
 * the injected mapper. The suspend lookups switch to the IO dispatcher, build SQL with a query
 * builder and run it through SelectDatabaseOperation. The club search adds optional birthday
 * columns, word filters, a name-match ranking and paging before it maps rows. The selected client
 * is identified by ids kept in preferences; findSelected returns it through an Rx Single, and
 * findSelectedAsync returns it from a coroutine.
 */
package velrato.android.coaching.domain.db.client

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.db.DatabaseUtils
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single

/**
 * Both members are injected through fields, so the empty constructor leaves mapper unset until
 * injection runs.
 */
class CoachClientRepository @Inject constructor() : Repository<Any>() {

    /**
     * Every query maps rows through this mapper, so calling any lookup before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mapper: CoachClientMapper

    /**
     * Returns every row whose club_id matches, or an empty list when none match.
     */
    suspend fun findAllForClub(clubId: Long): List<CoachClient> = withContext(Dispatchers.IO) {
        val query = SqlQueryBuilder().selectAll().from("coach_client").where("club_id").equalTo(clubId).build()
        SelectDatabaseOperation(query).executeSuspend().mapCursorWithMapper(mapper)
    }

    /**
     * Matches on the _id column and keeps only the first mapped row, so the result is null when
     * nothing matches.
     */
    suspend fun findByLocalMemberId(localMemberId: Long): CoachClient? = withContext(Dispatchers.IO) {
        val query = SqlQueryBuilder().selectAll().from("coach_client").where("_id").equalTo(localMemberId).build()
        SelectDatabaseOperation(query).executeSuspend().mapCursorWithMapper(mapper).firstOrNull()
    }

    /**
     * The parameter is compared with the user_id column, not _id; the result is null when no row
     * matches.
     */
    suspend fun findByLocalUserId(memberId: Long): CoachClient? = withContext(Dispatchers.IO) {
        val query = SqlQueryBuilder().selectAll().from("coach_client").where("user_id").equalTo(memberId).build()
        SelectDatabaseOperation(query).executeSuspend().mapCursorWithMapper(mapper).firstOrNull()
    }

    /**
     * Filters one club by search words, ranks by name prefix, sorts and pages the result. For
     * sorting by birthday, the birthday text is read with month at characters 4-5 and day at 1-2,
     * so "15.03.1990" becomes this year's March 15. days_until_birthday is 400 for a missing
     * birthday, which puts it after every real value. A birthday 1 to 7 days past gets those days
     * since it, and later ones get the days until the next occurrence. julianday('now') includes
     * the time of day, so a birthday two days ahead scores below 2.
     */
    suspend fun findByQueryForClubAsync(
        clubId: Long,
        query: String?,
        sortBy: String,
        offset: Int,
        limit: Int
    ) = withContext(Dispatchers.IO) {
        // A null query becomes empty, which turns off both the word filter and the name ranking.
        val sanitizedQuery = DatabaseUtils.sanitize(query ?: "")
        // The computed columns are added only for the birthday sort, because
        // sortClause("birthday") orders by days_until_birthday, which exists only then.
        val clause = velrato.android.common.data.db.QueryHelpers.selectAll()
            .raw (if (sortBy == "birthday") ", CASE \n" +
                    "   WHEN birthday IS NULL THEN NULL \n" +
                    "   WHEN date(substr(date('now'), 1, 4) || '-' || substr(birthday, 4, 2) || '-' || substr(birthday, 1, 2)) >= date('now')\n" +
                    "   THEN date(substr(date('now'), 1, 4) || '-' || substr(birthday, 4, 2) || '-' || substr(birthday, 1, 2))\n" +
                    "   ELSE date((substr(date('now'), 1, 4) + 1) || '-' || substr(birthday, 4, 2) || '-' || substr(birthday, 1, 2))\n" +
                    "END AS next_birthday, CASE " +
                    "   WHEN birthday IS NULL THEN 400 " +
                    "   ELSE CASE\n" +
                    "       WHEN julianday(date(substr(date('now'), 1, 4) || '-' || substr(birthday, 4, 2) || '-' || substr(birthday, 1, 2))) = julianday('now') THEN -1 \n" + // today
                    "       WHEN julianday('now') - julianday(date(substr(date('now'), 1, 4) || '-' || substr(birthday, 4, 2) || '-' || substr(birthday, 1, 2))) BETWEEN 1 AND 7 THEN julianday('now') - julianday(date(substr(date('now'), 1, 4) || '-' || substr(birthday, 4, 2) || '-' || substr(birthday, 1, 2))) \n" + // birthday for past 7 days
                    "       ELSE julianday(CASE\n" +
                    "           WHEN date(substr(date('now'), 1, 4) || '-' || substr(birthday, 4, 2) || '-' || substr(birthday, 1, 2)) >= date('now')\n" +
                    "           THEN date(substr(date('now'), 1, 4) || '-' || substr(birthday, 4, 2) || '-' || substr(birthday, 1, 2))\n" +
                    "           ELSE date((substr(date('now'), 1, 4) + 1) || '-' || substr(birthday, 4, 2) || '-' || substr(birthday, 1, 2))\n" +
                    "       END) - julianday('now') \n" +
                    "   END END AS days_until_birthday"
            else "")
            .from("coach_client")
            .where("club_id").equalTo(clubId)
            .apply {
                // Empty pieces from repeated spaces are dropped, and the mapped words are joined
                // as "(a AND b)" and AND-ed onto the club condition.
                if (sanitizedQuery.isNotEmpty()) {
                    val queryWords = sanitizedQuery.split(" ").filter { it.isNotEmpty() }
                    and(queryWords.joinToString(" AND ", "(", ")") { ElraLorFunction(8).invoke(it) as CharSequence })
                }
            }
            .apply {
                val orderByClause = if (sanitizedQuery.isNotEmpty()) {
                    var startsWithCase = ""
                    // Ranking words come from the raw query, not the sanitized one, so they can
                    // differ from the filter words.
                    if (query?.isNotBlank() == true) {
                        val queryWords = query.split(" ").filter { it.isNotEmpty() }
                        val caseBuilder = StringBuilder().append("CASE ")
                        queryWords.forEachIndexed { index, word ->
                            // Quotes are doubled so the word stays inside the SQL literal
                            val escapedWord = word.replace("'", "''")
                            // With n words, word i scores n - i for a first-name prefix and -i for
                            // a last-name prefix. For "an be": first name 'an%' gives 2, last name
                            // 'an%' gives 0, first name 'be%' gives 1, last name 'be%' gives -1.
                            // The first matching WHEN wins.
                            caseBuilder.append("WHEN firstname LIKE '$escapedWord%' THEN ${queryWords.size - index} ")
                            caseBuilder.append("WHEN lastname LIKE '$escapedWord%' THEN ${queryWords.size - index - queryWords.size} ")
                        }
                        // Under DESC, rows matching no WHEN get NULL and sort after all matches in
                        // SQLite.
                        caseBuilder.append("END DESC")
                        startsWithCase = caseBuilder.toString()
                    }
                    "$startsWithCase,${sortClause(sortBy)}"
                } else {
                    sortClause(sortBy)
                }
                // The ranking comes first, so the chosen sort only breaks ties between equal
                // rankings.
                orderBy(orderByClause)
            }
            .limit(limit)
            .addClause("OFFSET", offset.toString())
            .build()
        // Paging uses LIMIT and then OFFSET, so limit 20 and offset 40 return rows 41 to 60.
        SelectDatabaseOperation(clause).executeSuspend().mapCursorWithMapper(mapper)
    }

    /**
     * Logs both stored ids, then queries by the local id and maps the cursor to entities. The
     * result of ElraLorFunction(7) is cast unchecked to Single<CoachClient>.
     */
    fun findSelected(): Single<CoachClient> {
        Logger.logWithTag("Find selected coach client : local member id : ${getSelectedLocalMemberId()}", null)
        Logger.logWithTag("Find selected coach client : remote member id: ${getSelectedMemberId()}", null)
        val query = SqlQueryBuilder()
            .selectAll()
            .from("coach_client")
            .where("_id")
            .equalTo(getSelectedLocalMemberId())
            .build()
        // The id comes from preferences and is 0 when nothing is stored. In that case the lookup
        // runs with 0.
        // As before, an empty result passes null on through the Single.
        @Suppress("UNCHECKED_CAST")
        return velrato.android.common.data.db.QueryHelpers.runQuery(query)
            .map(MapCursorToEntitiesFunction(mapper))
            .map { clients -> ElraLorFunction(7).invoke(clients) } as Single<CoachClient>
    }

    /**
     * Uses the same _id lookup as findByLocalMemberId, so it returns null when no row has the
     * stored id.
     */
    suspend fun findSelectedAsync(): CoachClient? = withContext(Dispatchers.IO) {
        findByLocalMemberId(getSelectedLocalMemberId())
    }

    /**
     * Any unknown sortBy value falls back to ascending first name, ignoring case.
     */
    private fun sortClause(sortBy: String) =
        when (sortBy) {
            "last_name" -> "lastname COLLATE NOCASE ASC, firstname COLLATE NOCASE ASC"
            "last_online" -> "last_online DESC"
            "first_name" -> "firstname COLLATE NOCASE ASC"
            "birthday" -> "days_until_birthday ASC"
            else -> "firstname COLLATE NOCASE ASC"
        }

    companion object {

        /**
         * Lives in the companion so callers need no instance; the work runs in a closure holding
         * clubId on the IO dispatcher.
         */
        suspend fun sumCaltaDorForClub(clubId: Long) =
            withContext(Dispatchers.IO, CoachClientRepositorySumCaltaDorForClubClosure(clubId))

        /**
         * This returns 0 when no client has been selected. The id is stored as an Int by
         * CoachClientDataMapper.storeSelectedCoachClient, so it is read as one.
         */
        fun getSelectedLocalMemberId(): Long =
            VelratoAppBase.prefs.getInt("selected_coach_client.local_member_id", 0).toLong()

        /**
         * Reads the remote id as an Int and widens it to Long, giving 0 when nothing is stored.
         */
        fun getSelectedMemberId(): Long =
            VelratoAppBase.prefs.getInt("selected_coach_client.member_id", 0).toLong()
    }

    /** The local member id of the selected client, 0 when none is selected. */
    fun getSelectedLocalMemberId(): Long = Companion.getSelectedLocalMemberId()

    /** The remote member id of the selected client, 0 when none is selected. */
    fun getSelectedMemberId(): Long = Companion.getSelectedMemberId()

    /**
     * Returns the same value as getSelectedLocalMemberId.
     */
    fun getSelectedClientLocalId(): Long = Companion.getSelectedLocalMemberId()

    /**
     * Returns the same value as getSelectedMemberId.
     */
    fun getSelectedClientRemoteId(): Long = Companion.getSelectedMemberId()
}
