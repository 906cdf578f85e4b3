package velrato.android.activity_core.domain.db.elralor

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityRepository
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
        withContext(Dispatchers.IO, ElraLorRepositoryFindByLocalIdAsyncClosure2(localId, this))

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
        Repository.query(query.sql, elraLorMapper)
    }

    fun find(query: SqlQueryBuilder.SqlQuery): List<ElraLor> = Repository.query(query.sql, elraLorMapper)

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
