/*
 * Downloads all body metric definitions in one request, maps the response to models, writes them
 * to the database and then stores the server's timestamp as the last sync time. The sync base
 * class calls loadPage, which returns early unless the progress tracker or habits feature is
 * enabled. getInteractor hands that base class the injected sync interactor, which saves
 * timestamps per table.
 */
package velrato.android.features.progress.domain.sync.bodymetricdefinition

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.extensions.mapResponseList
import velrato.android.features.progress.domain.api.bodymetricdefinition.requester.BodyMetricDefinitionRequester
import velrato.android.features.progress.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper
import velrato.android.networking.api.response.BaseApiGetResponseV0
import javax.inject.Inject

class BodyMetricDefinitionSyncTask @Inject constructor() : SyncTask<BodyMetricDefinition>() {

    @Inject
    lateinit var syncInteractor: BodyMetricDefinitionSyncInteractor

    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    @Inject
    lateinit var requester: BodyMetricDefinitionRequester

    @Inject
    lateinit var dataMapper: BodyMetricDefinitionDataMapper

    @Inject
    lateinit var mapper: BodyMetricDefinitionMapper

    override fun getInteractor(): SyncableObjectInteractor<BodyMetricDefinition> = syncInteractor

    /**
     * The page number is unused; every call downloads the whole definition list.
     */
    override suspend fun loadPage(page: Int) {
        // Only perform this when Habits or Progress Tracker are enabled
        if (!syncPermissionInteractor.isProgressTrackerEnabled() && !syncPermissionInteractor.isHabitsEnabled()) {
            return
        }

        downloadBodyMetricDefinitions()
    }

    /**
     * Reported as a non-batch task, which fits the single unpaged request below.
     */
    override fun isBatchSync(): Boolean = false

    suspend fun downloadBodyMetricDefinitions() {
        val response = requester.getDefinitions()
        val modelList = response.mapResponseList(mapper)
        // The definitions are saved before the timestamp is read, so they stay stored even when no
        // timestamp can be taken from the response.
        dataMapper.mapToDatabase(modelList)
        // A missing body, a body of another type (the failed cast is caught) or a timestamp of
        // zero or less all give null, which leaves the last sync time unchanged. The server value
        // is in seconds, so 90 becomes 90000 milliseconds.
        val timestamp = runCatching {
            (response.body() as BaseApiGetResponseV0<*>?)
                ?.let { body -> body.timestamp.takeIf { it > 0L }?.let { Timestamp.Factory.fromSeconds(it) } }
        }.getOrNull()
        timestamp?.let { setLastSyncTime(it.timeInMillis) }
    }
}
