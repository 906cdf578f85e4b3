package velrato.android.features.vod.presentation.screen.overview.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Keeps only the digits of the title; 0 when there are none.
private fun parseNumericId(s: VideoWorkoutListItem): Long {
    // Every digit in the title is concatenated, e.g. "Week 12 Part 3" gives "123", so it sorts as
    // 123.
    val numericId = s.title.replace("\\D".toRegex(), "")
    return if (numericId.isEmpty()) 0 else numericId.toLong()
}

/**
 * Get a list from the requested source (VOD or Club Videos); club videos are sorted by the number in their title.
 */
internal suspend fun VideoWorkoutRetrieveInteractor.getVideos(
    contentType: VideoWorkoutContentType,
    programFilter: VideoWorkoutFilter,
    minLevel: Int?,
    maxLevel: Int?,
    includeOutdatedVideos: Boolean
): List<VideoWorkoutListItem> = withContext(Dispatchers.IO) {
    when (contentType) {
        VideoWorkoutContentType.VOD_VIDEO -> getVodVideos(programFilter, minLevel, maxLevel, includeOutdatedVideos)
        // sortedBy is stable, so titles with equal numbers, including all titles without digits
        // (0), keep their source order; VOD videos are not re-sorted.
        VideoWorkoutContentType.CLUB_VIDEO -> getClubVideos(programFilter, minLevel, maxLevel, includeOutdatedVideos)
            .toList().sortedBy { parseNumericId(it) }
    }
}
