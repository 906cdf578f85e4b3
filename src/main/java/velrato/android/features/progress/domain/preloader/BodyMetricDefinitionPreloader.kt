/*
 * Loads the bundled body metric definitions JSON, parses it with Moshi into a
 * BodyMetricDefinitionGetResponse, maps the entries to domain models and saves them through the
 * data mapper. If parsing produced a response, its timestamp is recorded in
 * CommonSyncTimestampTracker. The mapper and dataMapper must be injected before preload is called.
 */
package velrato.android.features.progress.domain.preloader

import android.content.Context
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.preloader.EntityPreloader
import velrato.android.common.domain.preloader.PreloadOptions
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.features.progress.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel
import velrato.android.features.progress.domain.api.bodymetricdefinition.response.BodyMetricDefinitionGetResponse
import velrato.android.features.progress.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper
import velrato.android.logging.Logger
import java.io.IOException
import javax.inject.Inject
import okio.buffer
import okio.source

public class BodyMetricDefinitionPreloader(context: Context) : EntityPreloader(context) {

    @Inject
    lateinit var mapper: BodyMetricDefinitionMapper
    @Inject
    lateinit var dataMapper: BodyMetricDefinitionDataMapper
    /**
     * Assigned only when a response is parsed. Because it is a field, a second preload call on the
     * same instance keeps the previous value if the new parse yields nothing.
     */
    lateinit var lastTimestamp: Timestamp

    suspend fun preload() {
        // Wall-clock start time, used only for the execution time logged at the end.
        val timestamp = System.currentTimeMillis()

        var list = listOf<BodyMetricDefinitionJsonModel>()

        // Without a bundled preload file the definitions list stays empty
        val inputStream = openPreloadStream(PreloadOptions.BODYMETRIC_DEFINITIONS)
        if (inputStream != null) {
            try {
                val adapter = Moshi.Builder()
                    .build()
                    .adapter(BodyMetricDefinitionGetResponse::class.java)
                JsonReader.of(inputStream.source().buffer()).use { reader ->
                    val response: BodyMetricDefinitionGetResponse? = adapter.fromJson(reader)
                    response?.let {
                        lastTimestamp = Timestamp.Factory.fromSeconds(it.timestamp)
                        // A missing result list becomes an empty list rather than null.
                        list = it.result.orEmpty()
                    }
                    reader.close()
                }
            } catch (e: IOException) {
                // After an I/O failure the list stays as it was, so an empty or partial set still
                // goes on to be mapped and saved.
                Logger.recordException(e)
            }
        }

        val bodyMetricDefinitions = mapper.fromJsonModels(list)
        // This runs even when the list is empty.
        dataMapper.save(bodyMetricDefinitions)

        // Reading an uninitialized lateinit property throws, so the sync timestamp is only updated
        // when a response supplied one.
        if (::lastTimestamp.isInitialized) {
            CommonSyncTimestampTracker.updateTimestamp(CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION, lastTimestamp)
        }

        Logger.log("Preloader execution time bodymetric definitions: " + (System.currentTimeMillis() - timestamp) + "ms")
    }

}
