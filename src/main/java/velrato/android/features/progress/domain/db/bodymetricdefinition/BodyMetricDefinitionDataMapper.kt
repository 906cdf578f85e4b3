package velrato.android.features.progress.domain.db.bodymetricdefinition

import velrato.android.common.data.db.DataMapper
import velrato.android.features.progress.domain.db.bodymetricdefinition.operation.InsertBodyMetricDefinitions
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Writes body metric definitions to the database on Dispatchers.IO.
 */
class BodyMetricDefinitionDataMapper @Inject constructor() : DataMapper() {

    /** Stores the definitions bundled with the app. */
    suspend fun save(definitions: List<BodyMetricDefinition>): Int = mapToDatabase(definitions)

    /** Stores downloaded definitions, replacing those of the same type. */
    suspend fun mapToDatabase(definitions: List<BodyMetricDefinition>): Int {
        return withContext(Dispatchers.IO) {
            InsertBodyMetricDefinitions(definitions).executeSuspend()
        }
    }
}
