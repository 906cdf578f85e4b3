package velrato.android.features.vod.presentation.screen.overview.model

import java.io.Serializable

/**
 * Serializable so list items can be passed between screens.
 */
class VideoWorkoutListItem(
    val id: Long,
    val thumbUrl: String,
    val isFeatured: Boolean,
    val title: String,
    val subtitle: String,
    val contentType: VideoWorkoutContentType
) : Serializable {

    /** The same video of the same source, whatever its texts; lists use it to match old and new items. */
    fun equalTo(other: VideoWorkoutListItem): Boolean = id == other.id && contentType == other.contentType
}
