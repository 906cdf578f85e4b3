/*
 * Immutable detail data for one video workout. It is Serializable, which needs Duration to be
 * serializable too, or Java serialization throws.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.common.domain.conversion.Duration
import java.io.Serializable

class VideoWorkoutDetailItem(
    val id: Long,
    val clubId: Long,
    val thumbUrl: String,
    val isNew: Boolean,
    val title: String,
    val level: String,
    val duration: Duration,
    val intensity: Int,
    val categoryText: String,
    val subtitle: String,
    val instructorName: String,
    val equipmentText: String
) : Serializable
