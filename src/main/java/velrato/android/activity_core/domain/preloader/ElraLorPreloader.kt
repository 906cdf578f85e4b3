/*
 * Reads the bundled plan definitions from the preload stream with Moshi, maps them through
 * elraLorMapper, inserts them, and records the file's timestamp as the last sync time for plan
 * definitions. Both injected mappers must be set before preload runs. Only IOException is caught
 * here, so other exceptions thrown while parsing leave preload early, and the insert and the
 * timestamp step are skipped. A missing stream, or a caught IOException, leads to inserting an
 * empty list.
 */
package velrato.android.activity_core.domain.preloader

import android.content.Context
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import velrato.android.activity_core.domain.api.elralor.jsonmodel.ElraLorJsonModel
import velrato.android.activity_core.domain.api.elralor.response.ElraLorGetResponse
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.operation.InsertPlanDefinitions
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.preloader.EntityPreloader
import velrato.android.common.domain.preloader.PreloadOptions
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.logging.Logger
import okio.buffer
import okio.source
import java.io.IOException
import javax.inject.Inject

class ElraLorPreloader(context: Context) : EntityPreloader(context) {
    @Inject
    lateinit var elraLorDataMapper: ElraLorDataMapper

    @Inject
    lateinit var elraLorMapper: ElraLorMapper

    /**
     * Set from the response's seconds value only when the parsed response is non-null.
     */
    lateinit var lastSyncTimestamp: Timestamp

    suspend fun preload() {
        val startTime = System.currentTimeMillis()
        var elraLorJsonModels = emptyList<ElraLorJsonModel>()

        // A null stream skips parsing entirely.
        val inputStream = openPreloadStream(PreloadOptions.PLATFORM_PLAN_DEFINITIONS)
        if (inputStream != null) {
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(ElraLorGetResponse::class.java)
                val reader = JsonReader.of(inputStream.source().buffer())

                reader.use {
                    val plans = jsonAdapter.fromJson(reader)
                    if (plans != null) {
                        lastSyncTimestamp = Timestamp.factory.fromSeconds(plans.timestamp)
                        // A null result leaves the list empty, while the timestamp set on the line
                        // above still counts.
                        plans.result?.let { elraLorJsonModels = it }
                    }
                    reader.close()
                }
            } catch (error: IOException) {
                Logger.recordException(error)
            }
        }

        // Any dropping or validation of models depends on elraLorMapper.fromJsonModels.
        val planDefinitions = elraLorMapper.fromJsonModels(elraLorJsonModels)
        // Runs even when the list is empty, because no early return guards it.
        InsertPlanDefinitions(planDefinitions).executeSuspend()

        // As with activity definitions, this read is skipped when lastSyncTimestamp was never assigned
        // because the stream was null or parsing failed.
        if (::lastSyncTimestamp.isInitialized) {
            CommonSyncTimestampTracker.setLastSyncTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION, lastSyncTimestamp)
        }

        val endTime = System.currentTimeMillis()
        // Includes both the mapping and the insert, not only the parsing.
        val timeTaken = endTime - startTime
        Logger.log("Preloader execution time plan definition definitions: ${timeTaken}ms")
    }
}
