/*
 * Records when body metric definitions were last synced by saving the timestamp in the shared sync
 * preferences, keyed by the body metric definition table's name.
 */
package velrato.android.features.progress.domain.sync.bodymetricdefinition

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionTable
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import javax.inject.Inject

class BodyMetricDefinitionSyncInteractor @Inject constructor() : SyncableObjectInteractor<BodyMetricDefinition>() {
    override fun setSyncTimestamp(timestamp: Long, id: Long?) {
        // The id argument is ignored, so one timestamp covers the whole table, not single rows.
        VelratoAppBase.syncPrefs.putSyncTime(timestamp, BodyMetricDefinitionTable.tableName)
    }
}
