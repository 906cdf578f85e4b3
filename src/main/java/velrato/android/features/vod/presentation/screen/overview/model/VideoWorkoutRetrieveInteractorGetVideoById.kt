package velrato.android.features.vod.presentation.screen.overview.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get a video workout by its remote id from the source that matches the content type.
 */
internal suspend fun VideoWorkoutRetrieveInteractor.getVideoById(
    contentType: VideoWorkoutContentType,
    remoteId: Long
): VideoWorkoutDetailItem? = withContext(Dispatchers.IO) {
    // Used as the return expression, so this when must stay exhaustive: a new content type will
    // not compile until it gets a branch.
    when (contentType) {
        VideoWorkoutContentType.VOD_VIDEO -> getVodVideoById(remoteId)
        VideoWorkoutContentType.CLUB_VIDEO -> getClubVideoById(remoteId)
    }
}
