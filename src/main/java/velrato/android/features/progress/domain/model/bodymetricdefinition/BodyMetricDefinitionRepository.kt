/*
 * Reads body metric definitions from the local table on the IO dispatcher, turning each cursor row
 * into a definition through the injected mapper. Lists come back sorted by the order column
 * ascending, and the single-type lookup returns null when nothing matches.
 */
package velrato.android.features.progress.domain.model.bodymetricdefinition

import android.database.DatabaseUtils
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionTable
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BodyMetricDefinitionRepository @Inject constructor() {

    /**
     * Field-injected, so it must be set before any query method runs.
     */
    @Inject
    lateinit var mapper: BodyMetricDefinitionMapper

    suspend fun findAllBySearchQuery(searchQuery: String?): List<BodyMetricDefinition> {
        return withContext(Dispatchers.IO) {
            // The constant condition matches every row when no search text is given.
            var whereClause = "1"
            if (searchQuery != null) {
                val clippedSearchQuery = searchQuery.trim()
                // The trimmed text is wrapped in % wildcards and quoted by sqlEscapeString; for
                // example, " arm " gives name LIKE '%arm%'. A blank query becomes '%%' and matches
                // every non-null name.
                whereClause = BodyMetricDefinitionTable.nameColumn + " LIKE " + DatabaseUtils.sqlEscapeString("%$clippedSearchQuery%")
            }

            val query = SqlQueryBuilder()
                .from(BodyMetricDefinitionTable.tableName)
                .where(whereClause)
                .orderBy(BodyMetricDefinitionTable.ordColumn + " ASC")
                .build()

            val cursor = SelectDatabaseOperation(query).executeSuspend()
            cursor.mapCursorWithMapper(mapper)
        }

    }

    suspend fun getAll(): List<BodyMetricDefinition> {
        return withContext(Dispatchers.IO) {
            val cursorQuery = SqlQueryBuilder()
                .from(BodyMetricDefinitionTable.tableName)
                .orderBy(BodyMetricDefinitionTable.ordColumn + " ASC")
                .build()

            val cursor = SelectDatabaseOperation(cursorQuery).executeSuspend()
            cursor.mapCursorWithMapper(mapper)
        }
    }

    suspend fun getByType(type: String): BodyMetricDefinition? {
        return withContext(Dispatchers.IO) {
            val cursorQuery = SqlQueryBuilder()
                .from(BodyMetricDefinitionTable.tableName)
                .where(BodyMetricDefinitionTable.typeColumn)
                .equalTo(type)
                .build()

            val cursor = SelectDatabaseOperation(cursorQuery).executeSuspend()

            val bodyMetricDefinitions = cursor.mapCursorWithMapper(mapper)
            // With several rows for the type, the first one the cursor yields is used, since this
            // query has no ordering; with none, the miss is recorded and null is returned.
            val bodyMetricDefinition = bodyMetricDefinitions.firstOrNull()
            if (bodyMetricDefinition == null) {
                Logger.recordException(Exception("No bodymetric definition found for : $type"))
            }

            bodyMetricDefinition

        }
    }
}
