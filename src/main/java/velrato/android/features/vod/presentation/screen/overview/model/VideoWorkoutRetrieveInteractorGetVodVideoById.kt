package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWithFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get a VOD (video on demand) workout by its remote id, or null when there is none.
 */
internal suspend fun VideoWorkoutRetrieveInteractor.getVodVideoById(remoteId: Long) = withContext(Dispatchers.IO) {
    // The remote id is compared for equality against the remote_id column of the
    // video_on_demand_video table.
    val query = SqlQueryBuilder().apply {
        from("video_on_demand_video")
        where("remote_id")
        equalTo(remoteId)
    }.build()
    val cursor = SelectDatabaseOperation(query).executeSuspend()

    // Yields null when no row matches; if several rows share the remote id, only the first mapped
    // row is returned.
    cursor.mapCursorWithFunction { VideoWorkoutCursorMapper(this@getVodVideoById, 1).invoke(it) }.firstOrNull()
}
