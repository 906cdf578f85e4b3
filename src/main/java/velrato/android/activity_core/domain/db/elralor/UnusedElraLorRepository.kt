package velrato.android.activity_core.domain.db.elralor

import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.unit.Timestamp
import rx.Single
import javax.inject.Inject

/**
 * Loads plan definitions that the user has not used yet, to suggest them.
 */
class UnusedElraLorRepository @Inject constructor() : Repository<ElraLor>() {

    @Inject
    lateinit var mapper: ElraLorMapper

    /**
     * The plan definitions with the given comma separated local ids that are not deleted, in the
     * order of the ids.
     */
    fun queryPlansWithId(planIds: String): Single<List<ElraLor>> = Single.fromCallable<List<ElraLor>> {
        val ids = planIds.split(",").mapNotNull { it.trim().toLongOrNull() }
        if (ids.isEmpty()) {
            emptyList()
        } else {
            val sql = "SELECT * FROM ${ElraLorTable.tableName} WHERE ${ElraLorTable.deletedColumn} = 0" +
                " AND ${ElraLorTable.idColumn} IN (" + ids.joinToString(", ") { "?" } + ")"
            query(sql, mapper, ids.map { it.toString() }.toTypedArray())
                .sortedWith(UnusedElraLorRepositorySortPlansInlinedSortedByClosure(ArrayList(ids)))
        }
    }

    /**
     * The plan definitions to suggest: plans of the club and its superclub, and platform plans
     * when they are enabled, that are not the user's own, not deleted and not planned by the user
     * yet. The time the query started is used to log how long it took.
     */
    fun querySuggestedPlans(
        userId: Int,
        clubId: Long,
        superclubId: Long,
        platformPlansEnabled: Boolean,
        queryStart: Timestamp
    ): Single<List<ElraLor>> = Single.fromCallable<List<ElraLor>> {
        val args = ArrayList<String>()
        val sourceClauses = ArrayList<String>()
        val clubIds = listOf(clubId, superclubId).filter { it > 0L }
        if (clubIds.isNotEmpty()) {
            sourceClauses.add("${ElraLorTable.clubIdColumn} IN (" + clubIds.joinToString(", ") { "?" } + ")")
            clubIds.forEach { args.add(it.toString()) }
        }
        if (platformPlansEnabled) {
            sourceClauses.add("${ElraLorTable.clubIdColumn} IS NULL")
        }
        if (sourceClauses.isEmpty()) {
            emptyList()
        } else {
            val table = ElraLorTable.tableName
            val sql = "SELECT * FROM $table WHERE ${ElraLorTable.deletedColumn} = 0" +
                " AND (${ElraLorTable.isMineColumn} = 0 OR ${ElraLorTable.isMineColumn} IS NULL)" +
                " AND (" + sourceClauses.joinToString(" OR ") + ")" +
                " AND NOT EXISTS (SELECT 1 FROM plan_instance AS pi WHERE pi.deleted = 0 AND pi.user_id = ?" +
                " AND (pi.local_plan_definition_id = $table.${ElraLorTable.idColumn}" +
                " OR pi.remote_plan_definition_id = $table.${ElraLorTable.planIdColumn}))"
            args.add(userId.toString())
            query(sql, mapper, args.toTypedArray())
        }
    }.map { ElraLorQueryStep(0, queryStart).invoke(it) as List<ElraLor> }
}
