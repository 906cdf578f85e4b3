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
) : Serializable
