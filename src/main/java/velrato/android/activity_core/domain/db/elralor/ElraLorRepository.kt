package velrato.android.activity_core.domain.db.elralor

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.common.injection.CommonInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single
import javax.inject.Inject

/**
 * Loads plan definitions (workouts, the plan table) from local storage. Deleted ones are left out
 * unless a method says otherwise.
 */
class ElraLorRepository @Inject constructor() : Repository<ElraLor>() {

    @Inject
    lateinit var elraLorMapper: ElraLorMapper

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var clubSubscribedContentRepository: ClubSubscribedContentRepository

    private val table = ElraLorTable.tableName

    suspend fun findByLocalIdAsync(localId: Long): ElraLor? =
        withContext(Dispatchers.IO, ElraLorRepositoryFindByLocalIdAsyncClosure(localId, this))

    /**
     * Emits the plan definition with this local id; fails with NoSuchElementException when there
     * is none.
     */
    fun findByLocalId(localId: Long): Single<ElraLor> = Single.fromCallable {
        query("SELECT * FROM $table WHERE ${ElraLorTable.idColumn} = ? LIMIT 1", localId).first()
    }

    /**
     * Like findByLocalId, with the plan's activities filled in per day.
     */
    fun findOneByLocalId(localId: Long): Single<ElraLor> = findByLocalId(localId).flatMap { elraLor ->
        activityRepository.findActivitiesInWorkout(localId).map { activities ->
            elraLor.daysWithActivities = ArrayList<Any>(activities.groupBy { it.planDayIndex }.values)
            elraLor
        }
    }

    fun findByRemoteId(remoteId: Long): Single<ElraLor> = Single.fromCallable {
        query("SELECT * FROM $table WHERE ${ElraLorTable.planIdColumn} = ? AND ${ElraLorTable.deletedColumn} = 0 LIMIT 1",
            remoteId).first()
    }

    /**
     * The distinct workout day ids of the plan's activities, in day order.
     */
    suspend fun getDayIds(elraLorLocalId: Long): List<Long> = withContext(Dispatchers.IO) {
        rawQuery("SELECT DISTINCT ${ActivityTable.dayIdColumn} FROM ${ActivityTable.tableName} " +
            "WHERE ${ActivityTable.elraLorLocalIdColumn} = ? AND ${ActivityTable.deletedColumn} = 0 " +
            "AND ${ActivityTable.dayIdColumn} IS NOT NULL ORDER BY ${ActivityTable.dayIdColumn}", elraLorLocalId).use { cursor ->
            val ids = ArrayList<Long>()
            while (cursor.moveToNext()) ids.add(cursor.getLong(0))
            ids
        }
    }

    suspend fun selectAsync(query: SqlQueryBuilder.SqlQuery): List<ElraLor> = withContext(Dispatchers.IO) {
        Repository.query(query.sql, elraLorMapper, query.args)
    }

    fun find(query: SqlQueryBuilder.SqlQuery): List<ElraLor> = Repository.query(query.sql, elraLorMapper, query.args)

    /**
     * The plan definitions the built query selects, without their activities.
     */
    fun queryPlanDefinitions(query: SqlQueryBuilder.SqlQuery): Single<MutableList<ElraLor>> =
        Single.fromCallable { find(query).toMutableList() }

    /**
     * The plan definitions the built query selects, each with its activities filled in per day
     * (as findOneByLocalId does).
     */
    fun queryWithActivities(query: SqlQueryBuilder.SqlQuery): Single<MutableList<ElraLor>> =
        Single.fromCallable {
            find(query).onEach { elraLor ->
                val localId = elraLor.localId ?: return@onEach
                val activities = activityRepository.findActivitiesInWorkout(localId).toBlocking().value()
                elraLor.daysWithActivities = ArrayList<Any>(activities.groupBy { it.planDayIndex }.values)
            }.toMutableList()
        }

    /**
     * Builds the query over the plan table for the given filter; every filter value is passed as a
     * bind argument. Deleted plans are left out, and club or platform plans only show while the
     * club features enable them (the user's own plans always do). PLAN_DEFINITION selects whole
     * rows, the user's own first, then club plans, then by stored order and name; COUNT selects
     * the number of matching plans. A null maxResults adds no limit.
     */
    fun buildQuery(filter: WorkoutFilter, maxResults: Int?, resultType: WorkoutQueryBuilder.ResultType): SqlQueryBuilder.SqlQuery {
        val args = ArrayList<String>()
        val sql = StringBuilder()
        sql.append(if (resultType == WorkoutQueryBuilder.ResultType.COUNT) "SELECT COUNT(*) AS count" else "SELECT *")
        sql.append(" FROM $table WHERE ${ElraLorTable.deletedColumn} = 0")

        // Own plans, club plans and platform plans, as far as the club lets them show.
        val typeClauses = arrayListOf("${ElraLorTable.isMineColumn} = 1")
        val notMine = "(${ElraLorTable.isMineColumn} = 0 OR ${ElraLorTable.isMineColumn} IS NULL)"
        if (clubFeatures.isClubPlansEnabled()) {
            typeClauses.add("($notMine AND ${ElraLorTable.clubIdColumn} IS NOT NULL)")
        }
        if (clubFeatures.isPlatformPlansEnabled()) {
            typeClauses.add("($notMine AND ${ElraLorTable.clubIdColumn} IS NULL)")
        }
        sql.append(" AND (" + typeClauses.joinToString(" OR ") + ")")

        if (filter.showOnlyCreatedByMe) {
            sql.append(" AND ${ElraLorTable.isMineColumn} = 1")
        }

        // Every search term has to be found in the name, description or equipment.
        val searchTerms = filter.searchQuery?.trim()?.split("\\s+".toRegex())?.filter { it.isNotEmpty() } ?: emptyList()
        for (term in searchTerms) {
            sql.append(" AND (${ElraLorTable.nameColumn} LIKE ? ESCAPE '\\' OR ${ElraLorTable.descriptionColumn} LIKE ? ESCAPE '\\'" +
                " OR ${ElraLorTable.equipmentColumn} LIKE ? ESCAPE '\\')")
            val pattern = "%" + term.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"
            repeat(3) { args.add(pattern) }
        }

        if (filter.difficulties.isNotEmpty()) {
            sql.append(" AND ${ElraLorTable.difficultyColumn} IN (" + filter.difficulties.joinToString(", ") { "?" } + ")")
            filter.difficulties.forEach { args.add(it.id.toString()) }
        }

        if (filter.goals.isNotEmpty()) {
            sql.append(" AND ${ElraLorTable.goalColumn} IN (" + filter.goals.joinToString(", ") { "?" } + ")")
            filter.goals.forEach { args.add(it.id.toString()) }
        }

        // "without_equipment" stands for plans without equipment; other keys must be a whole entry
        // of the comma separated equipment keys. "all_equipment" does not filter.
        val equipmentKeys = filter.includeEquipment.map { it.key }
        if (equipmentKeys.isNotEmpty() && !equipmentKeys.contains("all_equipment")) {
            val equipmentClauses = equipmentKeys.map { key ->
                if (key == "without_equipment") {
                    "(${ElraLorTable.equipmentKeysColumn} IS NULL OR ${ElraLorTable.equipmentKeysColumn} = '')"
                } else {
                    args.add("%," + key + ",%")
                    "(',' || ${ElraLorTable.equipmentKeysColumn} || ',') LIKE ?"
                }
            }
            sql.append(" AND (" + equipmentClauses.joinToString(" OR ") + ")")
        }

        // A plan is multi day when it repeats over weeks or has more than one day (the day names
        // are kept as a JSON list). Exact options match single day plans whose duration, kept in
        // seconds, lies in the minutes range (minimum included, maximum excluded).
        val multiDay = "(${ElraLorTable.repeatColumn} > 1 OR ${ElraLorTable.dayNamesColumn} LIKE ?)"
        filter.duration?.let { duration ->
            args.add("%\",\"%")
            if (!duration.exactMatch) {
                sql.append(" AND $multiDay")
            } else {
                sql.append(" AND NOT $multiDay")
                duration.minutesRange?.min?.let {
                    sql.append(" AND ${ElraLorTable.durationColumn} >= ?")
                    args.add((it * 60L).toString())
                }
                duration.minutesRange?.max?.let {
                    sql.append(" AND ${ElraLorTable.durationColumn} < ?")
                    args.add((it * 60L).toString())
                }
            }
        }

        // Plans that were used by a plan instance, by local or remote plan definition id.
        if (filter.showPreviouslyPlanned) {
            sql.append(" AND EXISTS (SELECT 1 FROM plan_instance AS pi WHERE pi.deleted = 0" +
                " AND (pi.local_plan_definition_id = $table.${ElraLorTable.idColumn}" +
                " OR pi.remote_plan_definition_id = $table.${ElraLorTable.planIdColumn}))")
        }

        if (resultType == WorkoutQueryBuilder.ResultType.PLAN_DEFINITION) {
            sql.append(" ORDER BY ${ElraLorTable.isMineColumn} DESC, ${ElraLorTable.clubIdColumn} DESC, " +
                "${ElraLorTable.orderColumn} ASC, ${ElraLorTable.nameColumn} ASC")
        }
        if (maxResults != null) {
            sql.append(" LIMIT ?")
            args.add(maxResults.toString())
        }
        return SqlQueryBuilder().SqlQuery(sql.toString(), args.toTypedArray())
    }

    /**
     * The number of plan definitions that match the filter (see buildQuery).
     */
    fun countFiltered(filter: WorkoutFilter, maxResults: Int?): Single<Int> = Single.fromCallable {
        val query = buildQuery(filter, maxResults, WorkoutQueryBuilder.ResultType.COUNT)
        CommonInjector.applicationComponent.sqliteDatabase.rawQuery(query.sql, query.args).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    }

    /**
     * The plan definitions that the user made.
     */
    suspend fun findAllFromUser(): List<ElraLor> = withContext(Dispatchers.IO) {
        query("SELECT * FROM $table WHERE ${ElraLorTable.isMineColumn} = 1")
    }

    /**
     * The platform's plan definitions: neither the user's nor a club's.
     */
    suspend fun findAllFromPlatform(): List<ElraLor> = withContext(Dispatchers.IO) {
        query("SELECT * FROM $table WHERE (${ElraLorTable.isMineColumn} = 0 OR ${ElraLorTable.isMineColumn} IS NULL) " +
            "AND ${ElraLorTable.clubIdColumn} IS NULL")
    }

    /**
     * The sort position for a new workout of the user: one past the highest order of the user's
     * own workouts, 0 when there are none.
     */
    suspend fun findNextOrderForUserWorkoutsAsync(): Int = withContext(Dispatchers.IO) {
        rawQuery("SELECT max(${ElraLorTable.orderColumn}) FROM $table WHERE ${ElraLorTable.isMineColumn} = ?", 1).use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) + 1 else 0
        }
    }

    suspend fun findAllFromClub(): List<ElraLor> = withContext(Dispatchers.IO) {
        query("SELECT * FROM $table WHERE ${ElraLorTable.clubIdColumn} IS NOT NULL")
    }

    suspend fun findForClub(clubId: Long): List<ElraLor> = withContext(Dispatchers.IO) {
        query("SELECT * FROM $table WHERE ${ElraLorTable.clubIdColumn} = ?", clubId)
    }

    private fun query(sql: String, vararg args: Any): List<ElraLor> =
        rawQuery(sql, *args).mapCursorWithMapper(elraLorMapper)

    private fun rawQuery(sql: String, vararg args: Any): Cursor =
        CommonInjector.applicationComponent.sqliteDatabase
            .rawQuery(sql, args.map { it.toString() }.toTypedArray())
}
