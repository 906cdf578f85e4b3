/*
 * Moves the catalogue's delete-all and insert database operations off the caller's thread with
 * withContext. Each method suspends until its operation finishes, then resumes on the caller's
 * dispatcher with the Int that executeSuspend returns.
 */
package velrato.android.features.vod.domain.db

import velrato.android.common.data.db.DataMapper
import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel
import velrato.android.features.vod.domain.db.operation.DeleteAllVideoOnDemandVideos
import velrato.android.features.vod.domain.db.operation.InsertVideoOnDemandVideos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Stores the downloaded video-on-demand catalogue, on Dispatchers.IO.
 */
class VideoOnDemandDataMapper @Inject constructor() : DataMapper() {

    suspend fun deleteAll(): Int = withContext(Dispatchers.IO) {
        DeleteAllVideoOnDemandVideos().executeSuspend()
    }

    /**
     * Takes the list as given; a new operation object is built for each call.
     */
    suspend fun insert(videos: List<VideoOnDemandVideoJsonModel>): Int = withContext(Dispatchers.IO) {
        InsertVideoOnDemandVideos(videos).executeSuspend()
    }
}
