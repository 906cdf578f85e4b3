package velrato.android.activity_core.domain.db.activitydefinition

import velrato.android.common.data.db.QueryHelpers
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single
import javax.inject.Inject

/**
 * Repository to load {@link ActivityDefinition}s from local storage.
 */
class ActivityDefinitionRepository @Inject constructor(): Repository<ActivityDefinition>() {

    /**
     * Mapper from cursor rows to ActivityDefinition, used by every query in this repository.
     */
    @Inject
    lateinit var mapper: ActivityDefinitionMapper

    /**
     * Loads the activity definitions with the given remote IDs.
     */
    suspend fun findAllByRemoteIdAsync(remoteIds: List<Long>) : List<ActivityDefinition> =
            SqlQueryBuilder()
                    .selectAll()
                    .from(ActivityDefinitionTable.TABLE_NAME)
                    .where(ActivityDefinitionTable.ID)
                    .inIds(remoteIds)
                    .build()
                    .let { SelectDatabaseOperation(it).executeSuspend() }
                    .mapCursorWithMapper(mapper)

    /**
     * Reads activity definition from the database based on the input remote IDs and maps them
     * to a list of activity definitions
     */
    fun findAllByRemoteIds(activityDefinitionRemoteIds: ArrayList<Long>): Single<List<ActivityDefinition>> {
        return SqlQueryBuilder()
                .selectAll()
                .from(ActivityDefinitionTable.TABLE_NAME)
                .where(ActivityDefinitionTable.ID)
                .inIds(activityDefinitionRemoteIds)
                .build()
                .let { QueryHelpers.runQuery(it).map(MapCursorToEntitiesFunction(mapper)) }
    }

    /**
     * Loads all ActivityDefinitions that belong to a club from local storage as a list.
     *
     * @return The ActivityDefinitions.
     */
    suspend fun findAllFromClubs() =
            SqlQueryBuilder()
                    .selectAll()
                    .from(ActivityDefinitionTable.TABLE_NAME)
                    .where(ActivityDefinitionTable.CLUB_ID)
                    .isNotNull()
                    .build()
                    .let { SelectDatabaseOperation(it).executeSuspend() }
                    .mapCursorWithMapper(mapper)

    /**
     * Loads a single ActivityDefinition by its remote ID from local storage.
     *
     * @return The ActivityDefinition.
     */
    fun findByRemoteId(remoteId: Long) : Single<ActivityDefinition> = SqlQueryBuilder()
            .selectAll()
            .from(ActivityDefinitionTable.TABLE_NAME)
            .where(ActivityDefinitionTable.ID)
            .equalTo(remoteId)
            .build()
            .let { QueryHelpers.runQuery(it).map(MapCursorToEntitiesFunction(mapper)).map { definitions -> definitions.first() } }

    /**
     * Loads a single ActivityDefinition by its remote ID from local storage on the IO dispatcher.
     *
     * @return The ActivityDefinition, or null when there is none.
     */
    suspend fun findByRemoteIdAsync(remoteId: Long) = withContext(Dispatchers.IO) {
        // The query runs on the IO dispatcher; only the first mapped row is returned, or null.
        SqlQueryBuilder()
            .selectAll()
            .from(ActivityDefinitionTable.TABLE_NAME)
            .where(ActivityDefinitionTable.ID)
            .equalTo(remoteId)
            .build()
            .let { SelectDatabaseOperation(it).executeSuspend() }
            .mapCursorWithMapper(mapper)
            .firstOrNull()
    }
}
