package velrato.android.features.progress.domain.model.bodymetric

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.movetolibrary.SyncableObject

/**
 * One logged value of a body metric (weight, fat, a habit's count ...) of a user. The type is the
 * technical name of its [velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition];
 * the value is stored in the unit it was logged in. remoteId is the server's id, null until the
 * metric is synced; localId is the row id, null until stored.
 */
data class BodyMetric(
    var localId: Long?,
    var remoteId: Long?,
    val userId: Int,
    val type: String,
    val value: Float,
    val unit: String,
    val timestamp: Timestamp,
    val modified: Timestamp,
    val isDeleted: Boolean,
    val manual: Boolean,
) : SyncableObject()
