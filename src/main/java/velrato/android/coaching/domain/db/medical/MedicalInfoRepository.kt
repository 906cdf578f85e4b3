/*
 * Reads rows from medical_info and turns each cursor row into a MedicalInfo with the injected
 * mapper. The suspend finders switch to the IO dispatcher. They pick rows without a guid, or rows
 * with a guid that are dirty, split by the deleted flag. Type queries are limited to the client
 * selected in CoachClientRepository. The Rx methods run a finished query and emit either the list
 * or its first item.
 */
package velrato.android.coaching.domain.db.medical

import velrato.android.common.data.db.QueryHelpers
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single
import javax.inject.Inject

class MedicalInfoRepository
@Inject
constructor() : Repository<MedicalInfo>() {

    @Inject
    lateinit var mapper: MedicalInfoMapper

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    // Keeps rows of the given type that belong to the selected client by local id or member id and
    // are not flagged deleted. The ids are pasted into the SQL text, so a null id yields e.g.
    // (local_member_id = 5 OR member_id = null), and that half never matches. The builder comes
    // back unbuilt so callers can add ordering and a limit.
    fun buildTypeQuery(type: MedicalInfoType): SqlQueryBuilder {
        val localMemberId = coachClientRepository.getSelectedLocalMemberId()
        val memberId = coachClientRepository.getSelectedMemberId()
        val clientSelector = "(local_member_id = " + localMemberId + " OR member_id = " + memberId + ")"
        val sqlQueryBuilder = QueryHelpers.selectAll()
        return sqlQueryBuilder.from("medical_info").where(clientSelector).and("type").equalTo(type).and("deleted").equalTo(0)
    }

    // limit(1) together with firstOrNull returns null when no row carries this guid.
    suspend fun findByGuid(guid: String): MedicalInfo? = withContext(Dispatchers.IO) {
        val query = QueryHelpers.selectAll(Unit).from("medical_info").where("guid").equalTo(guid).limit(1).build()
        SelectDatabaseOperation(query).executeSuspend().mapCursorWithMapper(mapper).firstOrNull()
    }

    // Rows that have a guid and are flagged both dirty and deleted.
    suspend fun findDeleted(): List<MedicalInfo> = withContext(Dispatchers.IO) {
        val query = QueryHelpers.selectAll(Unit)
            .from("medical_info")
            .where("guid").isNotNull()
            .and("dirty").equalTo(1)
            .and("deleted").equalTo(1)
            .build()
        SelectDatabaseOperation(query).executeSuspend().mapCursorWithMapper(mapper)
    }

    // Unlike the other finders, this one does not wrap itself in withContext(Dispatchers.IO), so
    // it runs in the caller's context. The newest row by timestamp_created wins, and the result is
    // null when the selected client has no main goal.
    suspend fun findMainGoalForSelectedClient(): MedicalInfo? {
        val query = buildTypeQuery(MedicalInfoType.MAIN_GOAL)
            .orderBy("timestamp_created DESC")
            .limit(1)
            .build()
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(mapper).firstOrNull()
    }

    // Rows with no guid that are not flagged deleted, whatever their dirty flag is.
    suspend fun findUnsynced(): List<MedicalInfo> = withContext(Dispatchers.IO) {
        val query = QueryHelpers.selectAll(Unit)
            .from("medical_info")
            .where("guid").isNull()
            .and("deleted").equalTo(0)
            .build()
        SelectDatabaseOperation(query).executeSuspend().mapCursorWithMapper(mapper)
    }

    // The same guid and dirty filter as findDeleted, but keeping rows with deleted = 0.
    suspend fun findUpdated(): List<MedicalInfo> = withContext(Dispatchers.IO) {
        val query = QueryHelpers.selectAll(Unit)
            .from("medical_info")
            .where("guid").isNotNull()
            .and("dirty").equalTo(1)
            .and("deleted").equalTo(0)
            .build()
        SelectDatabaseOperation(query).executeSuspend().mapCursorWithMapper(mapper)
    }

    // Runs the query, maps the cursor to a list with MapCursorToEntitiesFunction and the mapper,
    // then applies the applySchedulers extension.
    fun queryEntities(query: SqlQueryBuilder.SqlQuery): Single<List<MedicalInfo>> {
        return QueryHelpers.runQuery(query).map<List<MedicalInfo>>(MapCursorToEntitiesFunction(mapper)).applySchedulers()
    }

    fun queryEntity(query: SqlQueryBuilder.SqlQuery): Single<MedicalInfo?> {
        // Emits null instead of failing when the query yields no rows.
        return queryEntities(query).map({ medicalInfoList -> medicalInfoList.firstOrNull() })
    }
}
