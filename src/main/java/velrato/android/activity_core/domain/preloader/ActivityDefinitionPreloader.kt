/*
 * Reads the bundled activity definitions from the preload stream with Moshi, replaces all stored
 * definitions with them, and records the file's timestamp as the last sync time for activity
 * definitions. Any failure while parsing is logged rather than thrown, and it leaves the list
 * empty. The replace step runs in every case, and the sync time is written only after the replace
 * step. activityDefinitionDataMapper is injected and must be set before use, even though preload
 * does not read it.
 */
package velrato.android.activity_core.domain.preloader

import android.content.Context
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.activity_core.domain.api.activitydefinition.response.ActivityDefinitionApiResponse
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.db.activitydefinition.operation.ReplaceAllActivityDefinitions
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.preloader.EntityPreloader
import velrato.android.common.domain.preloader.PreloadOptions
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.logging.Logger
import okio.buffer
import okio.source
import javax.inject.Inject

class ActivityDefinitionPreloader(context: Context) : EntityPreloader(context) {
    @Inject
    lateinit var activityDefinitionDataMapper: ActivityDefinitionDataMapper
    /**
     * Set only when the response parses to a non-null value. The value is converted from seconds.
     */
    lateinit var lastSyncTimestamp: Timestamp

    suspend fun preload() {
        val startTime = System.currentTimeMillis()
        var activityDefinitions: List<ActivityDefinitionJsonModel> = emptyList()
        // A null stream skips parsing, and the replace step then receives an empty list.
        val inputStream = openPreloadStream(PreloadOptions.ACTIVITY_DEFINITIONS)
        if (inputStream != null) {
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(ActivityDefinitionApiResponse::class.java)
                val reader = JsonReader.of(inputStream.source().buffer())

                reader.use {
                    val plans = jsonAdapter.fromJson(reader)
                    if (plans != null) {
                        lastSyncTimestamp = Timestamp.factory.fromSeconds(plans.timestamp)
                        // A null result keeps the list empty, but the timestamp has already been
                        // set, so the sync time is still recorded.
                        plans.result?.let { activityDefinitions = it }
                    }
                    reader.close()
                }
            } catch (error: Throwable) {
                Logger.recordException(error)
            }
        }

        // Runs even when nothing was parsed. In that case it receives an empty list.
        ReplaceAllActivityDefinitions(activityDefinitions).executeSuspend()

        // lastSyncTimestamp is only set when parsing succeeds. If the stream is missing or parsing
        // fails, no sync time is recorded.
        if (::lastSyncTimestamp.isInitialized) {
            CommonSyncTimestampTracker.setLastSyncTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION, lastSyncTimestamp)
        }

        val endTime = System.currentTimeMillis()
        // Wall-clock milliseconds for the whole call, including the database replace.
        val timeTaken = endTime - startTime
        Logger.log("Preloader execution time activity definitions: ${timeTaken}ms")
    }
}
